package com.sg.synefen.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 存档: one local file per slot (0 gameData, 1 achieventData, 2 dailyData, 3 teach).
 */
public final class GRecord {

	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	private GRecord() {
	}

	private static FileHandle file(int slot) {
		// Local storage file named record0 to record3 by slot.
		return Gdx.files.local("record" + slot);
	}

	/** Reads the slot into r; a slot that was never written leaves r's defaults as they are. */
	public static synchronized void readRecord(int slot, RecordReader r) {
		FileHandle f = file(slot);
		if (!f.exists()) {
			return;
		}
		try {
			// The whole file is read into memory. A reader asking for more bytes gets an
			// IOException, printed here, and keeps the fields it read before.
			r.read(new DataInputStream(new ByteArrayInputStream(f.readBytes())));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Serialises w and replaces the slot's file with the bytes. */
	public static synchronized void writeRecord(int slot, RecordWriter w) {
		// Serialised into memory first, so a failing writer leaves the old file as it was.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			w.write(new DataOutputStream(bos));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// false overwrites rather than appends.
		file(slot).writeBytes(bos.toByteArray(), false);
	}
}
