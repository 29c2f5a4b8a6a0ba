/*
 * Holds the game's variable store as a single instance: the first subclass instance constructed
 * becomes the one getInstance returns, and later instances are not recorded. The script package
 * reads and writes variables through the package-level getters and setters. Each of them calls one
 * abstract define method, with isSet telling a read from a write.
 */
package com.sg.synefen.core.script;

/**
 *变量接口,对需要使用变量的类进行封装用<br/>
 * 一般来说一个游戏只有一个变量接口的实现类对象
 */
public abstract class GVariable {
	private static GVariable me=null;
	/**单实例*/
	protected GVariable(){
		if (me == null)
			me = this;
	}
	/**检查实例是否为空，避免使用到空对象*/
	public static  GVariable getInstance(){
		if(me==null)System.err.println("************ get variable instance is null **************");
		return me;
	}

	protected abstract boolean defineBool(String key,boolean value,boolean isSet);
	protected abstract boolean defineBoolEX(int id,short[] params);
	
	/**"true"/"false" 直接解析，其他按变量名取值*/
	boolean getBool(String key){
		key=key.trim();
		// Literal booleans are matched ignoring case and surrounding spaces, so " True " gives
		// true without a lookup; any other text is treated as a variable name.
		if(!key.toLowerCase().equals("true")&&!key.toLowerCase().equals("false")){
			return defineBool(key, false,false);
		}else return Boolean.parseBoolean(key);
	}

	void setBool(String key,boolean value){
		defineBool(key, value,true);
	}
	boolean getBoolEX(int id,short[] params){
		return defineBoolEX(id,params);
	}
	
	protected abstract String defineString(String key,String value,boolean isSet);
	
	String getString(String key){
		// Reads pass a placeholder value with isSet false: null here, 0 for int, float and array,
		// false for bool.
		return defineString(key,null,false);
	}
	void setString(String key,String value){
		defineString(key, value,true);
	}
	
	protected abstract int defineInt(String key,int value,boolean isSet);
	
	int getInt(String key){
		return defineInt(key,0,false);
	}
	void setInt(String key,int value){
		defineInt(key,value,true);
	}
	
	protected abstract float defineFloat(String key,float value,boolean isSet);
	
	float getFloat(String key){
		return defineFloat(key,0,false);
	}
	
	void setFloat(String key,float value){
		defineFloat(key,value,true);
	}
	
	protected abstract int defineArray(String key,int index,int value,boolean isSet);
	
	int getArray(String key,int index){
		return defineArray(key,index,0,false);
	}
	
	void setArray(String key,int index,int value){
		defineArray(key,index,value,true);
	}
	
}
