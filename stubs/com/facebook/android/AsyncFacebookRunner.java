package com.facebook.android;

import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook client's asynchronous requests, and a small working replacement for
 * its photo server: "photos.upload" stores the picture as a new file in the folder facebook-wall
 * under java.io.tmpdir and answers {"src": "<that file's URI>"}. The work runs on its own thread,
 * and the listener hears the answer on that thread too.
 */
public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	public AsyncFacebookRunner(Facebook facebook) {
	}

	public void request(String graphPath, final Bundle parameters, String httpMethod,
			final RequestListener listener, final Object state) {
		new Thread() {
			public void run() {
				try {
					listener.onComplete(answer(parameters), state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				}
			}
		}.start();
	}

	private static String answer(Bundle parameters) throws IOException {
		byte[] picture = parameters.getByteArray("picture");
		if (!"photos.upload".equals(parameters.getString("method"))) {
			return error("Unknown method: " + parameters.getString("method"));
		}
		if (picture == null) {
			return error("No picture to upload");
		}
		File wall = new File(System.getProperty("java.io.tmpdir"), "facebook-wall");
		if (!wall.isDirectory() && !wall.mkdirs()) {
			throw new IOException("Cannot make " + wall);
		}
		File photo = File.createTempFile("photo", ".png", wall);
		FileOutputStream out = new FileOutputStream(photo);
		try {
			out.write(picture);
		} finally {
			out.close();
		}
		return "{\"src\": " + JSONObject.quote(photo.toURI().toString()) + "}";
	}

	private static String error(String message) {
		return "{\"error\": {\"message\": " + JSONObject.quote(message) + "}}";
	}
}
