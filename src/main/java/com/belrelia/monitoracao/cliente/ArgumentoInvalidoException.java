package com.belrelia.monitoracao.cliente;

/**
 * Representa o erro ao tentar criar um evento atribuindo um id ou un id de 
 * processo de origem null ou com tamanho acima do especificado:
 * @see Evento
 * 
 * Ou ainda, erro ao criar o cliente de monitoração com o código da empresa ou
 * código da filial cm null ou com tamanho acima do especificado, ou número
 * da porta incompatível.
 * @see ClienteMonitoracao
 *  
 *
 */
public class ArgumentoInvalidoException extends Exception {

	private static final long serialVersionUID = 1L;
	private static final String mensagem ="Argumento inválido";
	
	public ArgumentoInvalidoException(String argumento) {
		// The message always reads "Argumento inválido: " followed by the given text, so callers
		// pass only the field name and the rejected value.
		super(mensagem + ": " + argumento);
	}

}
