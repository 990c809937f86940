/*
 * Plain data holder for one listed game: an integer id plus five strings (game name, thumbnail
 * link, market name, market link and an about text). Values come in through the six-argument
 * constructor or the setters and go out through the getters, with no checks on any of them.
 */
package com.meltavik.obj;

public class obMore {
	private int idGame;
	private String nameGame;
	private String thumnailLink;
	private String nameMarket;
	private String linkMarket;
	private String aBout;
	
	public obMore() {}
	
	/**
	 * The fourth argument is stored as the market link and the fifth as the market name, so
	 * callers pass the link before the name. The no-argument constructor leaves the id at 0 and
	 * every string null.
	 */
	public obMore(int idgame_, String namegane_, String thumnail_, String linkmarket_, String nameMarket_, String aBout_){
		this.idGame	= idgame_;
		this.nameGame = namegane_;
		this.thumnailLink = thumnail_;
		this.nameMarket = nameMarket_;
		this.linkMarket = linkmarket_;
		this.aBout = aBout_;
	}

	public int getIdGame() {
		return idGame;
	}

	public void setIdGame(int idGame) {
		this.idGame = idGame;
	}

	public String getNameGame() {
		return nameGame;
	}

	public void setNameGame(String nameGame) {
		this.nameGame = nameGame;
	}

	public String getThumnailLink() {
		return thumnailLink;
	}

	public void setThumnailLink(String thumnailLink) {
		this.thumnailLink = thumnailLink;
	}

	public String getNameMarket() {
		return nameMarket;
	}

	public void setNameMarket(String nameMarket) {
		this.nameMarket = nameMarket;
	}

	public String getLinkMarket() {
		return linkMarket;
	}

	public void setLinkMarket(String linkMarket) {
		this.linkMarket = linkMarket;
	}

	public String getaBout() {
		return aBout;
	}

	public void setaBout(String aBout) {
		this.aBout = aBout;
	}


}
