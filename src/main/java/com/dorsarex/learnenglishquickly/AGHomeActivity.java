package com.dorsarex.learnenglishquickly;

/**
 * The home screen, opened once a language is chosen.
 */
public class AGHomeActivity extends AGBaseActivity {
}
