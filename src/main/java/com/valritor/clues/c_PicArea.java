/*
 * Lays out five clue bars in a column and reveals their words in order. p_initWith2 fills the bars
 * and shows only the first. After that, m_nextClueIndex marks the first hidden bar. Taps,
 * p_showCluesUpTo and p_showRemainingClues reveal bars from that index onward, but only the first
 * two of these advance it.
 */
package com.valritor.clues;

class c_PicArea extends c_Node2d implements c_IUserInputReceiver{
	float m_margin=.0f;
	c_ClueBar[] m_clues=new c_ClueBar[5];
	int m_nextClueIndex=0;
	/**
	 * The bars share 70% of the height, with one margin between neighbours. For height 1000 the
	 * margin is 30 and each bar is (700−4·30)/5 = 116 tall.
	 */
	public final c_PicArea m_PicArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_margin=t_height*0.030f;
		float t_clueWidth=t_width-2.0f*m_margin;
		float t_totalClueHeight=t_height*0.7f;
		float t_clueHeight=(t_totalClueHeight-m_margin*(bb_std_lang.length(m_clues)-1))/bb_std_lang.length(m_clues);
		float t_clueY=t_height*0.150f;
		// Half a bar height is added so the y is a bar centre: the first centre is 150+58 = 208,
		// and each next one is 146 lower.
		t_clueY+=t_clueHeight*0.5f;
		for(int t_i=0;t_i<5;t_i=t_i+1){
			m_clues[t_i]=new c_ClueBar().m_ClueBar_new(t_clueWidth,t_clueHeight,t_i);
			m_clues[t_i].p_setPosition(t_width*0.5f,t_clueY);
			p_addChild(m_clues[t_i]);
			t_clueY+=m_margin+t_clueHeight;
		}
		return this;
	}
	public final c_PicArea m_PicArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_initWith2(c_StringMap3 t_words){
		for(int t_i=0;t_i<5;t_i=t_i+1){
			// Clears animations left over from an earlier round before the bar is reused.
			m_clues[t_i].p_removeAllActions();
			int t_index=t_i+1;
			m_clues[t_i].m_word=t_words.p_Get(String.valueOf(t_index));
			m_clues[t_i].p_showWord(t_i==0,false);
		}
		m_nextClueIndex=1;
	}
	/**
	 * Only ever moves forward. With the cursor at 2 and t_index 4, bars 2 and 3 are shown and the
	 * cursor becomes 4; a smaller t_index does nothing.
	 */
	public final void p_showCluesUpTo(int t_index){
		if(m_nextClueIndex<t_index){
			for(int t_i=m_nextClueIndex;t_i<t_index;t_i=t_i+1){
				m_clues[t_i].p_showWord(true,false);
			}
			m_nextClueIndex=t_index;
		}
	}
	public final boolean p_receiveInput(){
		if((bb_input.g_TouchHit(0))!=0){
			if(m_nextClueIndex>=bb_std_lang.length(m_clues)){
				return false;
			}
			// Only the next hidden bar reacts, so clues are revealed strictly in order.
			if(m_clues[m_nextClueIndex].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				m_clues[m_nextClueIndex].p_showWord(true,false);
				m_nextClueIndex+=1;
				return true;
			}
		}
		return false;
	}
	public final void p_showRemainingClues(){
		int t_bonus=250;
		// Each later bar gets 250 more bonus. With the cursor at 3, bars 3 and 4 get 250 and 500.
		for(int t_i=m_nextClueIndex;t_i<bb_std_lang.length(m_clues);t_i=t_i+1){
			m_clues[t_i].p_showWordWithBonus(t_bonus);
			t_bonus+=250;
		}
	}
}
