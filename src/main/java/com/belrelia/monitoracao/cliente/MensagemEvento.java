package com.belrelia.monitoracao.cliente;

import java.io.Serializable;

/**
 * Mensagem enviada ao servidor de monitoração com um evento notificado.
 * 
 * @see ClienteMonitoracao#notificarEvento(Evento)
 *
 */
public class MensagemEvento implements Serializable {

	private static final long serialVersionUID = 1L;
	private Evento evento;

	/**
	 * @param evento evento a ser enviado
	 */
	public MensagemEvento(Evento evento) {
		this.evento = evento;
	}

	public Evento getEvento() {
		return evento;
	}

}
