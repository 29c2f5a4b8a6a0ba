/*
 * Loads a JSON script into a table of events keyed by their eventID header, and moves each event
 * through three statuses. The GParser given at construction decides whether an unstarted event may
 * begin (checkIn). It also handles each order an event passes back through parse, and is told when
 * an event finishes (checkOut). Each call to run advances one event or all of them, and a finished
 * event stays finished unless it is set to reset automatically.
 */
package com.sg.synefen.core.script;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.assets.GRes;

/**
 * 事件脚本
 */
public final class GScript {
	/**事件表*/
	ObjectMap<String,GEvent> eventTable=new ObjectMap<String,GEvent>();
	/**事件类型*/
	private int eventType;
	private String packName;
	private GParser parser;
	
	/**
	 * 
	 * @param fileName 脚本文件名称
	 */
	public GScript(String fileName,int eventType,GParser parser){
		this.eventType=eventType;
		load(fileName);
		this.parser=parser;
	}
	
	protected int getEventType(){
		return eventType;
	}
	
	//***************对外接口************************
	
	public String getPackName() {
		return packName;
	}
	
	public int getEventSize() {
		return eventTable.size;
	}
	
	public GEvent getEvent(String eventID){
		return eventTable.get(eventID);
	}
	
	/**
	 * An unknown ID gives false, so a missing event never matches any status.
	 */
	public boolean checkEventStatus(String eventID,int status){
		GEvent e=getEvent(eventID);
		if(e!=null)return e.getStatus()==status;
		return false;
	}

	
	/**
	 * 设置事件是否自动重置，参数id为null则所有事件进行设置
	 * @param eventID
	 * @param isAutoReset
	 */
	public void setEventAutoReset(String eventID,boolean isAutoReset) {
		if(eventID==null){
			ObjectMap.Values<GEvent> events = eventTable.values();
			for(GEvent event:events){
				event.setAutoReset(isAutoReset);
			}
		}else{
			GEvent event=getEvent(eventID);
			if(event!=null)event.setAutoReset(isAutoReset);
		}
	}
	
	/** 状态: 0 未开始, 1 运行中, 2 已结束 */
	private void runEvent(Object tag,GEvent event){
		if(event!=null){
			// A finished event is skipped; this class puts it back to its start only through
			// auto-reset when it completes.
			if(event.getStatus()==2)return;
			// An unstarted event that passes checkIn becomes running and is run in this same call,
			// because the status check below sees the new value.
			if(event.getStatus()==0){
				//检查事件进入条件
				if(parser.checkIn(tag,this,event)){
					event.setStatus(1);
				}else return;
			}
			if(event.getStatus()==1){
				event.run(tag);
				// checkOut is called on the call in which the event reaches status 2, before any
				// auto-reset returns it to its start.
				if(event.getStatus()==2){
					parser.checkOut(tag,this,event);
					if(event.isAutoReset())event.reset();//重置
				}
			}
		}
	}
	
	/**
	 * 执行事件,此方法会执行事件流程所有相关的事件动作
	 * @param tag
	 * @param eventID 事件ID，为null则表示执行事件库中所有事件
	 */
	public void run(Object tag,String eventID){
		if(eventID==null){
			ObjectMap.Values<GEvent> events = eventTable.values();
			for(GEvent event:events){
				runEvent(tag,event);
			}
		}else runEvent(tag, getEvent(eventID));	
	}
	
	//*****************回调接口****************************
	protected void parse(Object tag,GEvent.SOrder order){
		parser.parse(tag,this,order);
	}
	
	
	//**************************************
	public void load(String fileName) {
		JsonReader reader = new JsonReader();
		JsonValue value = reader.parse(GRes.readTextFile(GRes.getScriptPath(fileName)));// 打开的文件
		// Only top-level members named "event" are read, and each child becomes one event. An
		// eventID seen again replaces the earlier event, and the table is never cleared, so a
		// second load adds to it.
		for(int i=0;i<value.size;i++){
			String key=value.get(i).name;
			System.out.println("key name : "+key);
			if(key.equals("event")){
				JsonValue vEvents=value.get(i);
				for(int j=0;j<vEvents.size;j++){
					GEvent.Data data=new GEvent.Data(vEvents.get(j));
					GEvent e=GEvent.newInstance(this,data);
					eventTable.put(data.getHeader("eventID"), e);
					System.out.println("put id : "+data.getHeader("eventID"));
				}
			}
		}
	}
}
