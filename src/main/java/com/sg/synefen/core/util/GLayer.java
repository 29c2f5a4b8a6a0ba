package com.sg.synefen.core.util;

/**
 * 舞台图层，按声明顺序从下往上绘制
 */
public enum GLayer {
	/**
	 * Ordinals index GStage's layer array; reordering changes the draw order.
	 */
	bottom, map, sprite, ui, top, most
}
