/*
 * Caches texture regions from the atlas screen/game.pack as a singleton. The atlas is loaded on
 * the first lookup rather than in init. init must run before getInstance, which otherwise throws.
 */
package com.meltavik.mgr;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class TextureMgr {
	private static TextureMgr instane = null;
	private TextureAtlas atlas;
	private HashMap<String, TextureRegion> loader = new HashMap<String, TextureRegion>();

	private TextureMgr() {
	}

	public TextureAtlas getAtlas() {
		if (atlas == null) {
			atlas = new TextureAtlas(Gdx.files.internal("screen/game.pack"));
		}
		return atlas;
	}

	public static TextureMgr getInstance() {
		if (instane == null) {
			throw new RuntimeException("Not install");
		}
		return instane;
	}

	/**
	 * Each name's region is stored after its first lookup, including a null result for a name the
	 * atlas lacks, so repeat calls skip the atlas search.
	 */
	public TextureRegion getTexture(String regionName) {
		TextureRegion region = null;
		if (loader.containsKey(regionName)) {
			region = loader.get(regionName);
		} else {
			TextureAtlas atlas = getAtlas();
			region = atlas.findRegion(regionName);
			loader.put(regionName, region);
		}
		return region;
	}

	public static void init() {
		instane = new TextureMgr();
	}
}
