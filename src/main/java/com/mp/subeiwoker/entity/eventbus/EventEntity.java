/*
 * Holds one event for an event bus: a type string plus optional payload slots, which are two ints,
 * a string and any object. Every constructor except the int-only one chains through this(type),
 * and each wider one adds its own slots on top. Slots a constructor doesn't take keep 0 or null.
 */
package com.mp.subeiwoker.entity.eventbus;

import java.io.Serializable;

public class EventEntity implements Serializable{
	private String type;
	private int arg1;
	private int arg2;
	private String str;
	private Object obj;
	/**
	 * The only constructor that skips this(type), so type stays null and only arg1 carries
	 * meaning.
	 */
	public EventEntity(int arg1) {
		this.arg1 = arg1;
	}

	public EventEntity(String type) {
		super();
		this.type = type;
	}

	public EventEntity(String type, int arg1) {
		this(type);
		this.arg1 = arg1;
	}

	public EventEntity(String type, String str) {
		this(type);
		this.str = str;
	}
	
	public EventEntity(String type, Object obj) {
		this(type);
		this.obj = obj;
	}
	
	public EventEntity(String type, int arg1, Object obj) {
		this(type, arg1);
		this.obj = obj;
		
	}
	
	public EventEntity(String type, String str, Object obj) {
		this(type, str);
		this.obj = obj;
		
	}
	
	public EventEntity(String type, int arg1, String str) {
		this(type, arg1);
		this.str = str;
	}
	
	/**
	 * Example: new EventEntity(t, 3, 7, o) runs this(t), sets arg1 = 3 and obj = o, then arg2 = 7,
	 * while str stays null.
	 */
	public EventEntity(String type, int arg1, int arg2, Object obj) {
		this(type, arg1, obj);
		this.arg2 = arg2;
	}

	public EventEntity(String type, int arg1, int arg2, String str) {
		this(type, arg1, str);
		this.arg2 = arg2;
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getArg1() {
		return arg1;
	}
	public void setArg1(int arg1) {
		this.arg1 = arg1;
	}
	public int getArg2() {
		return arg2;
	}
	public void setArg2(int arg2) {
		this.arg2 = arg2;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public Object getObj() {
		return obj;
	}
	public void setObj(Object obj) {
		this.obj = obj;
	}

}
