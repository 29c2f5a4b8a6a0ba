/*
 * Declares one no-argument, no-result hook, setName, for implementers.
 */
package com.sg.synefen.gameLogic;

public interface GDialog
{
	void setName();
}
