package com.belrelia.monitoracao.cliente;

import com.csi.services.communication.Servico;
import com.csi.services.communication.messaging.ControladorDeMensagens;

/**
 * Faz a interface com o servidor remoto de monitoração.
 * 
 * Antes de utilizar a interface é obrigatório de criar uma instância do cliente de monitoração.
 *
 */
public class ClienteMonitoracao {

	private String enderecoServidor;
	private int portaServidor;
	private String codigoEmpresa;
	private String codigoFilial;
	
	private static ClienteMonitoracao instancia = null;
	
	/**
	 * Cria uma instancia desta classe.<BR>
	 * Os parâmetros são os dados que irão ser anexados aos eventos notificados.
	 * O código da empresa e o códido da filial são obrigatórios.
	 * O endereço e a porta do servidor são os dados do servidor de monitoração 
	 * que recebera os eventos notificados.
	 *  
	 * @param codigoEmpresa Ex: uma empresa possui varios ambientes
	 * (POC, UAT, PROD). Em cada ambiente a codigoEmpresa será "EMPRESA".
	 * Aquí este nome seria utilizado como codigoEmpresa. Ou seja o PROD e o
	 * UAT devem possuir uma instancia a mais de este cliente.
	 * Ainda em este exemplo, se codigoEmpresa recebe os códigos de empresas 
	 * 0003, 0016 e 0000, codigoFilial não é obrigatorio.
	 * Ex: consideramos o ambiente PROD. Se este recebe os códigos de 
	 * empresas 0003, 0016 e 0000 e foi determinado utilizar o codigoEmpresa
	 * EMPRESA esse cliente de monitoração não irá personallizar o código de loja, por tando 
	 * deve ser atribuido um valor fixo.
	 * Na tabela da base do Monitoracao seria: 
	 * CODIGO_FILIAL  CODIGO_EMPRESA
         * PROD           EMPRESA  
	 * @param codigoFilial Ex: Um cliente utilizando lx-materiais.
	 * Possui em um mesmo ambiente (PROD, UAT ou POC) 5 códigos de loja.
	 * Em este caso utilizariamos o codigoEmpresa como 
	 * "LX-MATERIAIS" e o codigoFilial como o código da loja (0001, 0002,
	 * 0003, 0004, 0005). Na tabela da base do Monitoracao seria: 
	 * CODIGO_FILIAL  CODIGO_EMPRESA
         * 0001           LX-MATERIAIS
	 * 0002           LX-MATERIAIS
	 * 0003           LX-MATERIAIS
	 * 0004           LX-MATERIAIS
	 * 0005           LX-MATERIAIS
	 * @param codigoEmpresa código de empresa
	 * @param codigoFilial código de filial
	 * @param enderecoServidor deve ser passado o ip ou o endereço do servidor
	 * de monitoração
	 * @param portaServidor porta do servidor onde funciona o servidor de monitoração
	 * @return a instancia deste cliente
	 * @throws ArgumentoInvalidoException Argumentos inválidos (empresa ou filial null ou maior do que 20 caracteres, 
	 * endereco do servidor null, porta númerica menor do que 1.
	 */
	public static synchronized ClienteMonitoracao getInstancia(String codigoEmpresa, String codigoFilial, String enderecoServidor, int portaServidor) throws ArgumentoInvalidoException{
        // The first successful call fixes the instance, and later calls return it unchanged,
        // ignoring their arguments. If the constructor throws, the field stays null and the next
        // call tries again.
        if (instancia == null) {
         	instancia = new ClienteMonitoracao(codigoEmpresa, codigoFilial, enderecoServidor, portaServidor);
         }
		return instancia;
	}
	
	private ClienteMonitoracao(String codigoEmpresa, String codigoFilial, String enderecoServidor, int portaServidor) throws ArgumentoInvalidoException{
		// Length is measured after trimming, but the untrimmed value is stored. So "  ABC  "
		// passes as 3 characters and is kept with its spaces. A blank or whitespace-only code is
		// rejected.
		if (codigoEmpresa == null || codigoEmpresa.trim().equals("") || codigoEmpresa.trim().length() > 20){
			throw new ArgumentoInvalidoException("Código empresa: " + codigoEmpresa + " (Tamanho mínimo 1 máximo 20)");
		}
		if (codigoFilial == null || codigoFilial.trim().equals("") || codigoFilial.trim().length() > 20){
			throw new ArgumentoInvalidoException("Código filial: " + codigoFilial+ " (Tamanho mínimo 1 máximo 20)");			
		}
		if (enderecoServidor == null || enderecoServidor.trim().equals("")){
			throw new ArgumentoInvalidoException("Endereço servidor: " + enderecoServidor);			
		}
		// Any positive port is accepted; only zero and negative values are rejected.
		if (portaServidor <= 0){
			throw new ArgumentoInvalidoException("Porta servidor: " + portaServidor);						
		}
		// Fields are assigned only after every check has passed, so a rejected call leaves no
		// partially built instance.
		this.codigoEmpresa = codigoEmpresa;
		this.codigoFilial = codigoFilial;
		this.enderecoServidor = enderecoServidor;
		this.portaServidor = portaServidor;
	}
	
	/**
	 * Cria um evento.
	 * 
	 * A identificação do evento deve ser única para cada tipo de evento.
	 * @param idEvento Identificação do evento
	 * @param idProcessoOrigem Nome do processo origem do evento. 
	 *  Ex: nome do módulo ou classe.
	 * @param criticidade Usar as constantes da class Evento para indicar ERRO, AVISO, INFORMACAO
	 * @return o evento criado
	 * @throws ArgumentoInvalidoException Id ou idProcessoOrigem nulls ou 
	 * tamanhos máximos de 40 e 100 caracteres respectivamente
	 */
	public Evento criaEvento(String idEvento, String idProcessoOrigem, int criticidade) throws ArgumentoInvalidoException {
		// All event validation, including criticidade, happens in the Evento constructor. Company
		// and branch always come from this client, not from the caller.
		return new Evento(idEvento, criticidade, codigoEmpresa, codigoFilial, idProcessoOrigem);
	}
	
	/**
	 * Envia as informações do evento para o servidor de monitoração.
	 * 
	 * @param evento evento a ser enviado
	 * @throws Exception erro no envio da mensagem
	 */
	public void notificarEvento(Evento evento) throws Exception{
		ControladorDeMensagens controlador = ControladorDeMensagens.getInstanciaControladorDeMensagens();
		MensagemEvento msg = new MensagemEvento(evento);
		controlador.enviaMensagem(msg, new Servico(enderecoServidor + ":" + portaServidor));		
	}
	
	
	
}
