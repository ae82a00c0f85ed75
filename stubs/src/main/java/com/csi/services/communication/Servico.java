/*
 * Substituto do framework de comunicação com.csi.services.communication, que não
 * pode ser obtido aqui: só o que o cliente de monitoração usa.
 */
package com.csi.services.communication;

/**
 * Serviço remoto indicado pelo texto "endereco:porta".
 *
 */
public class Servico {

	private String endereco;
	private int porta;

	/**
	 * @param servico texto "endereco:porta"; a porta vem depois do último ':'
	 */
	public Servico(String servico) {
		int separador = servico.lastIndexOf(':');
		this.endereco = servico.substring(0, separador);
		this.porta = Integer.parseInt(servico.substring(separador + 1));
	}

	public String getEndereco() {
		return endereco;
	}

	public int getPorta() {
		return porta;
	}

}
