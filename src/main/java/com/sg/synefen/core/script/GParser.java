package com.sg.synefen.core.script;

/**
 * 事件脚本解析器: 进入条件、结束回调和单条指令的执行
 */
public interface GParser {

	/** 事件的进入条件, true 则事件开始运行 */
	boolean checkIn(Object tag, GScript script, GEvent event);

	/** 事件结束时调用 */
	void checkOut(Object tag, GScript script, GEvent event);

	/** 执行一条指令 */
	void parse(Object tag, GScript script, GEvent.SOrder order);
}
