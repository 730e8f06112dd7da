package com.pelnerix.application;

import java.util.UUID;

/**
 * The player's profile: one for the running app, made at the first lookup.
 */
public class Profile {

	private static Profile profile;

	private String userId = UUID.randomUUID().toString();
	private int score;

	public static synchronized Profile lookup() {
		if (profile == null) {
			profile = new Profile();
		}
		return profile;
	}

	public String getUserId() {
		return userId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
