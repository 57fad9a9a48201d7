package com.welnora.tframework.utils;

import com.welnora.tframework.TFrameworkApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Build-time switches read from assets/config.properties. Without the file every switch is off.
 */
public class PropertiesUtil {

	private static final String FILE_NAME = "config.properties";
	private static final String KEY_SHOW_GALLERY = "show_gallery";

	private static PropertiesUtil instance;

	private Properties mProperties = new Properties();

	private PropertiesUtil() {
		try {
			InputStream in = TFrameworkApp.getInstance().getAssets().open(FILE_NAME);
			try {
				mProperties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// no config file: defaults
		}
	}

	public static PropertiesUtil getInstance() {
		if (instance == null) {
			instance = new PropertiesUtil();
		}
		return instance;
	}

	/** Whether the welcome guide is shown on every start, not only on the first. */
	public boolean getShowGallery() {
		return Boolean.parseBoolean(mProperties.getProperty(KEY_SHOW_GALLERY, "false"));
	}
}
