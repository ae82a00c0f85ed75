/*
 * Checks the monitoring client against a local TCP server that stays open for the whole class. The
 * ordered tests first expect invalid arguments to be rejected. They then obtain the shared client
 * through the cliente helper, create events with it and send one, reading the serialized
 * MensagemEvento back from the socket.
 */
package com.belrelia.monitoracao.cliente;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ObjectInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.function.Executable;

/**
 * A primeira chamada válida de getInstancia fixa o cliente na JVM, por isso as
 * rejeições correm antes dela, e o cliente aponta para o servidor deste teste.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClienteMonitoracaoTest {

	/**
	 * The twenty characters are padded with a space on each side, 22 in all. The tests expect this
	 * code to be accepted and returned unchanged by events, while the 21-character code below is
	 * rejected.
	 */
	private static final String EMPRESA = " EMPRESA-COM-20-CARAC ";
	private static ServerSocket servidor;

	@BeforeAll
	static void abreServidor() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getLocalPort.
		servidor = new ServerSocket(0);
	}

	@AfterAll
	static void fechaServidor() throws Exception {
		servidor.close();
	}

	private static void rejeita(Executable chamada) {
		// Fails unless the call throws ArgumentoInvalidoException whose message starts with the
		// fixed prefix; the message is shown on failure.
		String mensagem = assertThrows(ArgumentoInvalidoException.class, chamada).getMessage();
		assertTrue(mensagem.startsWith("Argumento inválido: "), mensagem);
	}

	private static ClienteMonitoracao cliente() throws ArgumentoInvalidoException {
		return ClienteMonitoracao.getInstancia(EMPRESA, "0001", "localhost", servidor.getLocalPort());
	}

	@Test
	@Order(1)
	void rejeitaArgumentosDoCliente() {
		int porta = servidor.getLocalPort();
		String acimaDe20 = "123456789012345678901";
		// The four values are null, empty, only spaces and 21 characters, and each is tried as
		// both the company and the branch code.
		for (String codigo : new String[] { null, "", "   ", acimaDe20 }) {
			rejeita(() -> ClienteMonitoracao.getInstancia(codigo, "0001", "localhost", porta));
			rejeita(() -> ClienteMonitoracao.getInstancia(EMPRESA, codigo, "localhost", porta));
		}
		rejeita(() -> ClienteMonitoracao.getInstancia(EMPRESA, "0001", " ", porta));
		// Port 0 must be rejected here, unlike ServerSocket, where 0 asks for any free port.
		rejeita(() -> ClienteMonitoracao.getInstancia(EMPRESA, "0001", "localhost", 0));
	}

	@Test
	@Order(2)
	void criaClienteEMantemAPrimeiraInstancia() throws Exception {
		ClienteMonitoracao cliente = cliente();
		// Even with other arguments, including port 1, the first instance comes back, so later
		// tests keep this server.
		assertSame(cliente, ClienteMonitoracao.getInstancia("OUTRA", "0002", "outro", 1));
	}

	@Test
	@Order(3)
	void criaEventoComDadosDoCliente() throws Exception {
		Evento evento = cliente().criaEvento("ID", "Processo", Evento.AVISO);
		evento.adicionaDetalhe("chave", "valor");
		assertEquals("ID", evento.getId());
		assertEquals("Processo", evento.getIdProcessoOrigem());
		assertEquals(Evento.AVISO, evento.getCriticidade());
		assertEquals(EMPRESA, evento.getCodigoEmpresa());
		assertEquals("0001", evento.getCodigoFilial());
		assertEquals("valor", evento.getDetalhes().get("chave"));
	}

	@Test
	@Order(4)
	void rejeitaArgumentosDoEvento() throws Exception {
		ClienteMonitoracao cliente = cliente();
		String acimaDe40 = "12345678901234567890123456789012345678901";
		for (String id : new String[] { null, "", "  ", acimaDe40 }) {
			rejeita(() -> cliente.criaEvento(id, "Processo", Evento.ERRO));
		}
		// The last value is 41 + 41 + 20 = 102 characters, expected to fail like null and a blank
		// name.
		for (String processo : new String[] { null, " ", acimaDe40 + acimaDe40 + "12345678901234567890" }) {
			rejeita(() -> cliente.criaEvento("ID", processo, Evento.ERRO));
		}
		rejeita(() -> cliente.criaEvento("ID", "Processo", -1));
		rejeita(() -> cliente.criaEvento("ID", "Processo", 3));
	}

	@Test
	@Order(5)
	void notificaEventoAoServidor() throws Exception {
		ClienteMonitoracao cliente = cliente();
		Evento evento = cliente.criaEvento("FALHA", "Processo", Evento.ERRO);
		evento.adicionaDetalhe("pedido", "42");
		// Sent before accept: the connection waits in the server's backlog, so this single thread
		// can accept and read it afterwards.
		cliente.notificarEvento(evento);
		try (Socket conexao = servidor.accept();
				ObjectInputStream entrada = new ObjectInputStream(conexao.getInputStream())) {
			Evento recebido = ((MensagemEvento) entrada.readObject()).getEvento();
			assertEquals("FALHA", recebido.getId());
			assertEquals(EMPRESA, recebido.getCodigoEmpresa());
			assertEquals("0001", recebido.getCodigoFilial());
			assertEquals("Processo", recebido.getIdProcessoOrigem());
			assertEquals(Evento.ERRO, recebido.getCriticidade());
			// The timestamp and details must come through Java serialization equal to the
			// sender's.
			assertEquals(evento.getTimeStamp(), recebido.getTimeStamp());
			assertEquals(evento.getDetalhes(), recebido.getDetalhes());
		}
	}

}
