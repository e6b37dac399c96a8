/*
 * Keeps named JSON items in a c_StringMap and writes them as a JSON object. The typed getters
 * return the caller's default only when the name is missing. A present item of another kind
 * answers with its own conversion, so p_GetItem3("x",5) on a string item gives 0, not 5.
 */
package com.valritor.clues;

/**
 * JSON object; its items are kept, and written, in key order.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=(new c_StringMap()).m_StringMap_new();
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_item){
		m_values.p_Set(t_name,t_item);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,(new c_JSONBool()).m_JSONBool_new(t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,(new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	public final void p_AddPrim3(String t_name,float t_value){
		p_AddItem(t_name,(new c_JSONFloat()).m_JSONFloat_new(t_value));
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// Uses p_ToString, so a string item comes back without quotes and other kinds as their
		// JSON text.
		return t_item==null ? t_default : t_item.p_ToString();
	}
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item==null ? t_default : t_item.p_ToInt();
	}
	public final float p_GetItem4(String t_name,float t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item==null ? t_default : t_item.p_ToFloat();
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item==null ? t_default : t_item.p_ToBool();
	}
	public final String[] p_Names(){
		return m_values.p_Keys();
	}
	@Override public final String p_ToJSONString(){
		String[] t_names=m_values.p_Keys();
		if(t_names.length==0){
			return "{}";
		}
		c_StringBuilder t_out=(new c_StringBuilder()).m_StringBuilder_new(t_names.length*4+2);
		t_out.p_AddString("{");
		// The depth goes up around the items, so each item's line is one tab deeper than the
		// braces, and nested objects see the raised m_tabCount. When human readable at depth 0,
		// {"a":1} writes as "{", newline, tab, "a":1, newline, "}", with no space after the colon.
		c_JSONData.m_tabCount+=1;
		for(int t_i=0;t_i<t_names.length;t_i=t_i+1){
			// A comma goes before every item but the first.
			if(t_i>0){
				t_out.p_AddString(",");
			}
			t_out.p_AddString(c_JSONData.m_NewLine());
			t_out.p_AddString(c_JSONData.m_WriteString(t_names[t_i])+":");
			t_out.p_AddString(m_values.p_Get(t_names[t_i]).p_ToJSONString());
		}
		c_JSONData.m_tabCount-=1;
		t_out.p_AddString(c_JSONData.m_NewLine());
		t_out.p_AddString("}");
		return t_out.p_ToString();
	}
}
