package com.dorsarex.learnenglishquickly.model.database;

/**
 * The user's profile, held for the whole process by AalterGyan.setUser.
 */
public class DbUserProfile {
}
