/*
 * Maps script variable names onto this object's fields by overriding the GVariable define hooks.
 * Each hook reads the field when set is false and overwrites it when set is true, returning the
 * resulting value either way. Unknown names change nothing and give a fixed result per type.
 * defineBoolEX dispatches numeric method IDs, with only ID 0 handled, which compares an event
 * slot.
 */
package com.sg.synefen.gameLogic;

import com.sg.synefen.core.script.GVariable;

public final class GameVariable extends GVariable
{
	String id;
	int temp;
	int choice;
	byte[] event = new byte[300];
	short[] time = new short[10];
	String name;

	/**
	 * Static, so every GameVariable instance reads and writes the same two flags.
	 */
	static boolean isTouch, isOver;

	@Override
	protected int defineInt(String key, int num, boolean set)
	{
		int rt = 0;
		if(key.equals("temp"))
		{
			if(!set)
				num = temp;
			temp = num;
			rt = num;
		}else if(key.equals("choice"))
		{
			if(!set)
				num = choice;
			choice = num;
			rt = num;
		}else
		{
			// An unknown key returns Integer.MAX_VALUE and changes no field.
			rt = Integer.MAX_VALUE;
		}
		return rt;
	}

	@Override
	protected boolean defineBool(String key, boolean num, boolean set)
	{
		if(key.equals("isTouch"))
		{
			System.out.println("defineBool : " + key + "   ,,,   " + num + "  ,,,  " + set);
			if(!set)
				num = isTouch;
			isTouch = num;
		}else if(key.equals("isOver"))
		{
			if(!set)
				num = isOver;
			isOver = num;
		}else
		{
			num = false;
		}

		return num;
	}

	@Override
	protected float defineFloat(String key, float num, boolean set)
	{
		float rt = 0;

		return rt;
	}

	@Override
	protected String defineString(String key, String temp, boolean set)
	{
		if(key.equals("id"))
		{
			if(!set)
				temp = id;
			id = temp;
		}else if(key.equals("name"))
		{
			if(!set)
				temp = name;
			name = temp;
		}else
		{
			// An unknown key returns the key itself.
			temp = key;
		}

		return temp;
	}

	@Override
	protected int defineArray(String key, int i, int temp, boolean set)
	{
		int num = 0;
		if(key.equals("event"))
		{
			// Stored as a byte, so writing 300 keeps (byte)300 = 44. The index must be 0 to 299 or
			// an exception is thrown.
			num = set ? (byte)temp : event[i];
			event[i] = (byte)num;
		}else if(key.equals("time"))
		{
			// values written to time are narrowed to a short first
			num = set ? (short)temp : time[i];
			time[i] = (short)num;
		}else
		{
			num = 0;
		}
		return num;
	}

	public boolean checkEvent(int id, int minID)
	{
		// The stored byte is widened with its sign, so a slot written with 200 reads as -56 here.
		return event[id] == minID;
	}

	@Override
	protected boolean defineBoolEX(int methodID, short[] arg)
	{
		switch (methodID)
		{
			case BOOL_EX_CHECK_EVENT_EQUALS:
				// arg[0] is the event index and arg[1] the value it must equal.
				return checkEvent(arg[0], arg[1]);
			default:
				break;
		}

		return false;
	}
	public static final int BOOL_EX_CHECK_EVENT_EQUALS = 0;

}
