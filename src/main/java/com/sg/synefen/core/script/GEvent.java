package com.sg.synefen.core.script;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 脚本中的一个事件: 头信息(如eventID)和依次执行的指令。
 * JSON: {"eventID":"e1", ..., "order":[["指令名","参数",...], ...]}
 * 状态: 0 未开始, 1 运行中, 2 已结束
 */
public class GEvent {

	private final GScript script;
	private final Data data;
	/**
	 * 0 not started, 1 running, 2 finished; run() sets 2 and reset() sets 0.
	 */
	private int status;
	private boolean autoReset;

	private GEvent(GScript script, Data data) {
		this.script = script;
		this.data = data;
	}

	public static GEvent newInstance(GScript script, Data data) {
		return new GEvent(script, data);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isAutoReset() {
		return autoReset;
	}

	public void setAutoReset(boolean autoReset) {
		this.autoReset = autoReset;
	}

	/** 依次执行全部指令, 然后结束 */
	public void run(Object tag) {
		// All orders run within this call, in JSON order; nothing waits between them.
		for (SOrder order : data.orders) {
			script.parse(tag, order);
		}
		status = 2;
	}

	public void reset() {
		status = 0;
	}

	/** 事件数据 */
	public static class Data {
		private final ObjectMap<String, String> headers = new ObjectMap<String, String>();
		private final Array<SOrder> orders = new Array<SOrder>();

		public Data(JsonValue value) {
			for (JsonValue v = value.child; v != null; v = v.next) {
				// Every other key becomes a header string; a second "order" key appends its rows.
				if (v.name.equals("order")) {
					for (JsonValue o = v.child; o != null; o = o.next) {
						String[] row = o.asStringArray();
						// Each row needs at least its name: an empty row gives a negative array
						// size. ["move","1","2"] becomes name move, params {1, 2}.
						String[] params = new String[row.length - 1];
						System.arraycopy(row, 1, params, 0, params.length);
						orders.add(new SOrder(row[0], params));
					}
				} else {
					headers.put(v.name, v.asString());
				}
			}
		}

		public String getHeader(String key) {
			return headers.get(key);
		}
	}

	/** 一条指令 */
	public static class SOrder {
		public final String name;
		public final String[] params;

		public SOrder(String name, String[] params) {
			this.name = name;
			this.params = params;
		}
	}
}
