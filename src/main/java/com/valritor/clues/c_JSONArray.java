/*
 * Keeps JSON values in insertion order, appending each to the list's end, and writes them as
 * indented JSON text using c_JSONData's shared tab count.
 */
package com.valritor.clues;

/**
 * JSON array over a linked c_List; p_Get and p_Size walk the list.
 */
class c_JSONArray extends c_JSONDataItem{
	c_List m_values=(new c_List()).m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		super.m_JSONDataItem_new();
		return this;
	}
	public final void p_AddItem(c_JSONDataItem t_item){
		m_values.p_AddLast(t_item);
	}
	public final void p_AddPrim2(int t_value){
		p_AddItem((new c_JSONInteger()).m_JSONInteger_new(t_value));
	}
	/**
	 * Null when the index is out of range.
	 */
	public final c_JSONDataItem p_Get(int t_index){
		c_Enumerator t_it=m_values.p_ObjectEnumerator();
		// The loop walks from the front on every call, so reading every index in turn takes
		// quadratic time; a negative index never matches and yields null.
		for(int t_i=0;t_it.p_HasNext();t_i=t_i+1){
			c_JSONDataItem t_item=t_it.p_NextObject();
			if(t_i==t_index){
				return t_item;
			}
		}
		return null;
	}
	public final int p_Size(){
		return m_values.p_Count();
	}
	@Override public final String p_ToJSONString(){
		// An empty array prints as [] on one line and leaves the tab count untouched.
		if(m_values.p_Count()==0){
			return "[]";
		}
		// The starting capacity is three characters per item plus two for the brackets.
		c_StringBuilder t_out=(new c_StringBuilder()).m_StringBuilder_new(m_values.p_Count()*3+2);
		t_out.p_AddString("[");
		// Raising the shared count indents each item, nested values included, one level deeper; it
		// is lowered before the closing bracket so that bracket lines up with the opening one.
		c_JSONData.m_tabCount+=1;
		c_Enumerator t_it=m_values.p_ObjectEnumerator();
		boolean t_first=true;
		while(t_it.p_HasNext()){
			if(!t_first){
				t_out.p_AddString(",");
			}
			t_first=false;
			t_out.p_AddString(c_JSONData.m_NewLine());
			t_out.p_AddString(t_it.p_NextObject().p_ToJSONString());
		}
		c_JSONData.m_tabCount-=1;
		t_out.p_AddString(c_JSONData.m_NewLine());
		t_out.p_AddString("]");
		return t_out.p_ToString();
	}
}
