package com.belrelia.monitoracao.cliente;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Representa um evento de problema ou informação.
 * 
 * @see ClienteMonitoracao
 *
 */
public class Evento implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	private String codigoEmpresa;
	private String codigoFilial;
	private String idProcessoOrigem;
	/**
	 * The timestamp is taken when the event is constructed, not when it is sent.
	 */
	private long timeStamp = System.currentTimeMillis();
	private int criticidade;
	/**
	 * Details are serialized with the event. A repeated key replaces the earlier value.
	 */
	private Map detalhes = new HashMap();
	public static final int ERRO = 0;
	public static final int AVISO = 1;
	public static final int INFORMACAO = 2;
	
	/**
	 * O controle é feito pelo cliente de monitoração.
	 * O método criaEvento de ClienteMonitoracao deve ser utilizado para criar um evento.
	 * 
	 * 
	 * @param id Tamanho máximo 40 caracteres
	 * @param criticidade Utilizar as constantes indicadas em esta classe
	 * @param codigoEmpresa Tamanho máximo 20 caracteres
	 * @param codigoFilial Tamanho máximo 20 caracteres
	 * @param idProcessoOrigem Tamanho máximo 100 caracteres.
	 * @throws ArgumentoInvalidoException id ou idProcessoOrigem nulls ou 
	 * tamanhos máximos maiores do que 40 e 100 caracteres respectivamente.
	 * 
	 */
	protected Evento(String id, int criticidade, String codigoEmpresa, String codigoFilial, String idProcessoOrigem) throws ArgumentoInvalidoException{
		// The limits apply to the trimmed text, but the stored id keeps its spaces. A 40-character
		// id with surrounding blanks is therefore accepted at a greater length.
		if (id == null || id.trim().equals("") || id.trim().length() > 40){
			throw new ArgumentoInvalidoException("Id evento: " + id + " (Tamanho mínimo 1 máximo 40)");
		}
		// Only 0 to 2 are valid, matching ERRO, AVISO and INFORMACAO.
		if (criticidade < ERRO || criticidade > INFORMACAO){
			throw new ArgumentoInvalidoException("Criticidade: " + criticidade);
		}
		// Company and branch are checked again here with the same 1–20 rule, because the
		// constructor is also reachable from subclasses and the package.
		if (codigoEmpresa == null || codigoEmpresa.trim().equals("") || codigoEmpresa.trim().length() > 20){
			throw new ArgumentoInvalidoException("Código empresa: " + codigoEmpresa + " (Tamanho mínimo 1 máximo 20)");
		}
		if (codigoFilial == null || codigoFilial.trim().equals("") || codigoFilial.trim().length() > 20){
			throw new ArgumentoInvalidoException("Código filial: " + codigoFilial+ " (Tamanho mínimo 1 máximo 20)");			
		}
		if (idProcessoOrigem == null || idProcessoOrigem.trim().equals("") || idProcessoOrigem.trim().length() > 100){
			throw new ArgumentoInvalidoException("Identificador processo origem: " + idProcessoOrigem + " (Tamanho mínimo 1 máximo 100)");						
		}
		this.id = id;
		this.criticidade = criticidade;
		this.codigoEmpresa = codigoEmpresa;
		this.codigoFilial = codigoFilial;
		this.idProcessoOrigem = idProcessoOrigem;
	}
	
	 /**
	  *  Adiciona os detalhes ou informações complementares de el evento
	 * @param chave Identificação do detalhe ou info extra. Ex: Nome da
	 * propriedade do objeto que estava sendo validado
	 * @param valor Ex: O valor da propriedade do objeto que estava sendo
	 * validado.
	 */
	public void adicionaDetalhe(String chave, String valor){
		// HashMap accepts null keys and values, so neither is rejected here.
		detalhes.put(chave, valor);
	}

	public String getId() {
		return id;
	}

	public String getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public String getIdProcessoOrigem() {
		return idProcessoOrigem;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public int getCriticidade() {
		return criticidade;
	}

	/**
	 * This returns the live map, so changes made through it alter the event itself.
	 */
	public Map getDetalhes() {
		return detalhes;
	}
	
	
}
