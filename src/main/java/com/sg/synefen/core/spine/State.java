/*
 * Declares seven named states as enum constants with no fields or behavior.
 */
package com.sg.synefen.core.spine;

public enum State {
	walk, jump, QMPWS1, QMPWS2, animation1, animation2, animation
}
