/*
 * Substituto do servidor remoto de monitoração, que não pode ser obtido aqui:
 * recebe os eventos notificados pelo cliente e imprime cada um numa linha.
 */
package com.belrelia.monitoracao.servidor;

import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import com.belrelia.monitoracao.cliente.Evento;
import com.belrelia.monitoracao.cliente.MensagemEvento;

/**
 * Escuta na porta indicada até ser interrompido (Ctrl-C).
 *
 */
public class ServidorMonitoracao {

	/**
	 * @param args a porta onde escutar
	 * @throws Exception erro ao abrir a porta
	 */
	public static void main(String[] args) throws Exception {
		try (ServerSocket servidor = new ServerSocket(Integer.parseInt(args[0]))) {
			System.out.println("Servidor de monitoração escutando na porta " + servidor.getLocalPort());
			while (true) {
				try (Socket conexao = servidor.accept();
						ObjectInputStream entrada = new ObjectInputStream(conexao.getInputStream())) {
					Evento evento = ((MensagemEvento) entrada.readObject()).getEvento();
					System.out.println("Evento id=" + evento.getId() + " criticidade=" + evento.getCriticidade()
							+ " empresa=" + evento.getCodigoEmpresa() + " filial=" + evento.getCodigoFilial()
							+ " processo=" + evento.getIdProcessoOrigem() + " timestamp=" + evento.getTimeStamp()
							+ " detalhes=" + evento.getDetalhes());
				} catch (Exception e) {
					System.err.println("Mensagem não recebida: " + e);
				}
			}
		}
	}

}
