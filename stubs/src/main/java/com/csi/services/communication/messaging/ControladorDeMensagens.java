/*
 * Substituto do framework de comunicação com.csi.services.communication, que não
 * pode ser obtido aqui: só o que o cliente de monitoração usa.
 */
package com.csi.services.communication.messaging;

import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.Socket;

import com.csi.services.communication.Servico;

/**
 * Envia mensagens aos serviços remotos por TCP, com a serialização do Java.
 *
 */
public class ControladorDeMensagens {

	private static final ControladorDeMensagens instancia = new ControladorDeMensagens();

	private ControladorDeMensagens() {
	}

	/**
	 * @return a única instância do controlador
	 */
	public static ControladorDeMensagens getInstanciaControladorDeMensagens() {
		return instancia;
	}

	/**
	 * Abre uma conexão com o serviço, escreve a mensagem e fecha a conexão.
	 * 
	 * @param mensagem mensagem a ser enviada
	 * @param servico serviço que recebe a mensagem
	 * @throws Exception erro na conexão ou no envio da mensagem
	 */
	public void enviaMensagem(Serializable mensagem, Servico servico) throws Exception {
		try (Socket socket = new Socket(servico.getEndereco(), servico.getPorta());
				ObjectOutputStream saida = new ObjectOutputStream(socket.getOutputStream())) {
			saida.writeObject(mensagem);
		}
	}

}
