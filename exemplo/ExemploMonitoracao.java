import com.belrelia.monitoracao.cliente.ArgumentoInvalidoException;
import com.belrelia.monitoracao.cliente.ClienteMonitoracao;
import com.belrelia.monitoracao.cliente.Evento;

/**
 * Exemplo de uso do cliente de monitoração: cria o cliente, cria dois eventos
 * e os notifica ao servidor.
 * 
 * Uso: java -cp target/monitoracao-cliente-1.0.jar exemplo/ExemploMonitoracao.java endereco porta
 *
 */
public class ExemploMonitoracao {

	public static void main(String[] args) throws Exception {
		try {
			ClienteMonitoracao cliente = ClienteMonitoracao.getInstancia("EMPRESA", "0001", args[0], Integer.parseInt(args[1]));

			Evento erro = cliente.criaEvento("PEDIDO_INVALIDO", "ValidadorPedidos", Evento.ERRO);
			erro.adicionaDetalhe("pedido", "12345");
			erro.adicionaDetalhe("motivo", "quantidade negativa");

			Evento informacao = cliente.criaEvento("CARGA_CONCLUIDA", "CargaProdutos", Evento.INFORMACAO);
			informacao.adicionaDetalhe("produtos", "250");

			for (Evento evento : new Evento[] { erro, informacao }) {
				cliente.notificarEvento(evento);
				System.out.println("Enviado: " + evento.getId() + " criticidade=" + evento.getCriticidade() + " detalhes=" + evento.getDetalhes());
			}
		} catch (ArgumentoInvalidoException e) {
			System.out.println(e.getMessage());
		}
	}

}
