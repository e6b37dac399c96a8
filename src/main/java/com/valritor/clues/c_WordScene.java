package com.valritor.clues;

/**
 * Game screen for one word: header, picture clues, answer slots and letter tiles, plus help,
 * purchase, rate and ad dialogs stacked above them.
 */
class c_WordScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener{
	c_PicArea m_picArea=null;
	c_WordArea m_wordArea=null;
	c_TileArea m_tileArea=null;
	c_HeaderArea m_headerArea=null;
	c_Emitter[] m_starEmitters=new c_Emitter[6];
	c_PictureHelpDialog m_helpDialog=null;
	c_PurchaseDialog m_purchaseDialog=null;


	//to track whether new or learn again mode
	int m_level=0;
	/**
	 * Index of the current word within m_level; with m_level it keys all saved word data.
	 */
	int m_wordIndex=0;
	boolean m_isRevisiting=false; //are we revisiting old words?    	
	//
	String m_word="";
		

	
	public c_WordScene m_WordScene_new(){
		super.m_Scene_new();
		
		//*********************************************************** just a bg image
		c_Sprite bg=new c_Sprite().m_Sprite_new(
					c_ImageManager.m_getCached("bg.png", 1));
		bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		// Scale the background up only when it is smaller than the scene on either axis; a larger
		// image is left at its own size, centred.
		if(bg.p_height()<p_height() || bg.p_width()<p_width()){
			bg.p_setSize(p_width(), p_height(), true, true);
		}		
		p_addChild(bg);	

		//*************************************************************** header
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),
				p_height()*0.075f);
		m_headerArea.p_setAnchorPoint(0,0);
		p_addChild2(m_headerArea,1);
		
		//***************************************************************picture area
		m_picArea=new c_PicArea().m_PicArea_new(p_width(), p_height()*0.55f);
		// The picture area is centred, so its y is the header bottom plus half its own height
		// (0.55 of the scene), which puts its top edge on the header.
		m_picArea.p_setPosition(p_width()*0.5f, m_headerArea.p_bottom()+p_height()*0.55f*0.5f);
		p_addChild(m_picArea);
		
		//*********************************************************** word area
		m_wordArea=new c_WordArea().m_WordArea_new(p_width(), p_height()*0.12f);
		m_wordArea.p_setAnchorPoint(0,0);
		// Starts where the picture area ends, at header bottom plus 0.55 of the scene height.
		m_wordArea.p_setPosition(0,m_headerArea.p_bottom()+p_height()*0.55f);
		p_addChild(m_wordArea);

		//********************************************************** tile area				
		m_tileArea=new c_TileArea().m_TileArea_new(p_width(), p_height()-m_wordArea.p_bottom(), m_wordArea.m_standardTileHeight);
		m_tileArea.p_setAnchorPoint(0, 0);
		m_tileArea.p_setPosition(0,m_wordArea.p_bottom());
		p_addChild(m_tileArea);	
		
		//***************************************************** last bits		
		//create particle emitters
		for(int i=0;i<bb_std_lang.length(m_starEmitters);i+=1){
			// Six emitters are built once and kept idle; p_fireEmitter rearms one by index instead
			// of creating particles at runtime.
			m_starEmitters[i]=new c_Emitter().m_Emitter_new(
					c_ImageManager.m_getCached("star.png", 1), null, null, true);
			m_starEmitters[i].p_setParticleSize(m_headerArea.p_height()*0.4f,0.5f);
			m_starEmitters[i].p_setFadeRate(-0.5f, 0.1f);
			m_starEmitters[i].p_setEmissionRate(2000,0);		
			m_starEmitters[i].m_maxEmittedParticles=15;
			m_starEmitters[i].m_emissionAngleVar=180;
			m_starEmitters[i].p_setParticleSpeed(m_headerArea.p_height()*2.0f,m_headerArea.p_height());
			m_starEmitters[i].p_setParticleAngularVelocity(180,180);
			m_starEmitters[i].p_setParticleGrowthRate2(-m_headerArea.p_height()*0.4f);
			m_starEmitters[i].p_setParticleLifespan(1,0);	
			m_starEmitters[i].m_particleAngleVar=180;
			p_addChild2(m_starEmitters[i], 10);
			// Preallocates 15 particles, matching m_maxEmittedParticles, so a burst needs no
			// further allocation.
			m_starEmitters[i].p_cacheParticles(15);	
		}		
		
		//help dialog
		m_helpDialog=new c_PictureHelpDialog().m_PictureHelpDialog_new(
				m_picArea.p_height()*0.85f*0.9f
				,m_picArea.p_height(),c_TextManager.m_help[bb_director.g_uiLanguageId],this);
		m_helpDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
		m_helpDialog.p_visible2 (false);
		p_addChild2(m_helpDialog, 2);
		
		//purchase dialog
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(
				m_picArea.p_height()*0.85f*0.9f,
				m_picArea.p_height(),c_TextManager.m_getCoins[bb_director.g_uiLanguageId],this);
		m_purchaseDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog, 2);
		
		return this;
	}

	/**
	 * pi must be 0 to 5. Resetting the emitted count lets an emitter that already spent its 15
	 * particles emit a fresh burst.
	 */
	public final void p_fireEmitter(int pi,float x,float y ) {
		m_starEmitters[pi].p_setPosition (x, y);		
		m_starEmitters[pi].m_emittedParticleCount =0;
		m_starEmitters[pi].m_emitting=true;
	}

	/**
	 * Loads and displays one word; also called by p_startNextWord to swap words in place without
	 * rebuilding the scene.
	 */
	public final void p_initWith(int lev,int wordIndex,boolean isRevisiting) {
		m_level=lev;
		m_wordIndex=wordIndex;
		m_isRevisiting=isRevisiting;
		//
		c_Data.m_loadWordData(lev, wordIndex);
		// The answer is uppercased so letter comparisons in the word and tile areas are
		// case-insensitive.
		m_word=c_Data.m_wordData.p_Get("a").toUpperCase();
		//
		m_picArea.p_initWith2(c_Data.m_wordData);
		m_wordArea.p_initWith3(m_word);
		m_tileArea.p_initWith3(m_word);
		//
		m_headerArea.p_init5(lev, wordIndex);	
		//
		m_wordStatusSaved=false ;
		//set help item costs for this level
		m_helpDialog.p_setItemCosts(new int[]{c_Data.m_removeCost[lev],c_Data.m_revealCost[lev],
				c_Data.m_revealWordCost[lev],0});
		// Must follow p_setItemCosts, since button status depends on the new costs against the
		// coin balance.
		m_helpDialog.p_updateButtonStatus();
		//
		if(m_isRevisiting==false){
			//display clues up to nextclue
			m_picArea.p_showCluesUpTo(c_Data.m_getNextClueIndex(lev, wordIndex));
			//
			//reveal any purchased letters
			c_JSONArray letters=c_Data.m_getPurchasedLetters(lev, wordIndex);
			// No purchased letters yields null, in which case nothing is revealed.
			if(letters!=null){
				c_Enumerator it=letters.m_values.p_ObjectEnumerator ();
				while (it.p_HasNext()) {
					int i=it.p_NextObject().p_ToInt();
					m_tileArea.p_revealPurchasedLetter(i);
				}					
			}
		}
		//
		if((lev==0) && (wordIndex==0)){
			//dialog to help newbes
			m_helpPopup=new c_TextPopup().m_TextPopup_new
			(m_picArea.p_height()*0.8f,							
				m_picArea.p_height()*0.8f,								
				c_TextManager.m_rules[bb_director.g_uiLanguageId],
				c_TextManager.m_helpText[bb_director.g_uiLanguageId],
				null,0.1f);	
			// Only the very first word of the first level shows the rules popup; it is created on
			// each such visit.
			m_helpPopup.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
			m_helpPopup.p_visible2 (true);
			p_addChild2(m_helpPopup, 2);	
			m_helpPopup.p_show(true);
		}
	}
	c_TextPopup m_helpPopup=null;
	c_TextPopup m_msgPopup=null;
	c_RateUsDialog m_rateUsDialog=null;
	c_AdDialog m_adDialog=null;
	
	boolean m_wordStatusSaved=false;
	
	/**
	 * Returns true only when an ad dialog was created and shown, so the caller should stop and
	 * wait for its button.
	 */
	public final boolean p_showAdDialog() {
		boolean o=bb_.g_adManager.p_chooseNextAd() ;
		if(o){			
			String txt=bb_.g_adManager.p_adText();
			if(bb_.g_adManager.p_adCoins()>0){
				txt=txt+"\n"+c_TextManager.m_bonus[bb_director.g_uiLanguageId]+": "
						+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_TextManager.m_coins[bb_director.g_uiLanguageId] ;			
			}
			//dialog
			m_adDialog=new c_AdDialog().m_AdDialog_new
			(bb_math.g_Min2(m_picArea.p_height()*0.85f, p_width()*0.95f),
					m_picArea.p_height()*0.9f,bb_.g_adManager.p_adTitle(),txt,this);
			m_adDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
			p_addChild2(m_adDialog, 2);
			m_adDialog.p_show(true);				
		}
		return o;
	}
	
	/**
	 * The word status is saved at most once per word: m_wordStatusSaved is set when solving or
	 * skipping already wrote it. Revisited words are never saved.
	 */
	public final void p_exitScene2(boolean chooseAd) {
		//do we have an ad to show?
		if(chooseAd){
			// Leaving is deferred: the ad dialog's button handler calls this again with chooseAd
			// false, so only one ad is offered per exit.
			if(p_showAdDialog()){
				//swallow input, nothing more to do
				return;
			}
		}		
		//update word if it is the first time
		//this also protects against info being saved and then called again
		if((m_isRevisiting==false) && (m_wordStatusSaved==false) )
		{				
			c_Data.m_updateWordStatus(m_level,m_wordIndex,m_wordArea.m_status,m_picArea.m_nextClueIndex); 
			c_Data.m_saveData();
		}
		//send back to the levels view
		bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(), true, true);
	}

	/**
	 * Revisiting walks words in order; otherwise it jumps to the next unsolved word after the
	 * current one.
	 */
	public final void p_startNextWord() {
		int newIndex=m_wordIndex+1;
		if(m_isRevisiting==false){
			//find next unsolved
			newIndex=c_Data.m_getNextUnsolved(m_level, m_wordIndex);				
		}
		//are there words to show on this level?
		if(newIndex<c_Data.m_getWordCount(m_level)){
			//swap it in
			p_initWith(m_level,newIndex,m_isRevisiting);	
		}else{
			//go back to menu if no rating url found, or has already rated
			if((bb_.g_marketUriBase[1].length()<=0) ||
			   (bb_.g_packageId[1].length()<=0) ||
			   (c_Data.m_hasRated()==true)){
			
				// Reached when the level has no more words and no store link exists or the player
				// already rated.
				p_exitScene2(true);
			}else{
				//rate us dialog	
				String text=c_TextManager.m_rate[bb_director.g_uiLanguageId];
				//show the bonus text when coins can be awarded for rating
				if(bb_.g_canUseCoinsForRating==true){					
					// This replaces the rate text entirely rather than appending to it.
					text=c_TextManager.m_bonus[bb_director.g_uiLanguageId];
				}
				//
				m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new
				(m_picArea.p_height()*0.85f*0.9f,
						m_picArea.p_height()*0.85f,
					text,this);
				m_rateUsDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
				m_rateUsDialog.p_visible2(false);
				p_addChild2(m_rateUsDialog, 2);
				m_rateUsDialog.p_show (true);		
			}
		}		
	}
	
	//swallow input if ok dialog visible
	public final boolean p_receiveInput() {
		// Checked in priority order: the topmost visible popup gets all input, and nothing below
		// it sees the touch.
		if(m_msgPopup!=null && m_msgPopup.p_visible()==true){
			return m_msgPopup.p_receiveInput();//swallow input
		}
		if(m_helpPopup!=null && m_helpPopup.p_visible()==true){
			return m_helpPopup.p_receiveInput();//swallow input
		}
		if(m_helpDialog.p_visible()==true){
			return m_helpDialog.p_receiveInput();//swallow input
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()==true){
			return m_purchaseDialog.p_receiveInput();//swallow input
		}
		if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()==true){
			return m_rateUsDialog.p_receiveInput();//swallow input
		}	
		if(m_adDialog!=null && m_adDialog.p_visible()==true){
			return m_adDialog.p_receiveInput();//swallow input
		}
		// Key code 27 is Escape (the Android back key maps to it); exits with an ad offer.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			//back key
			p_exitScene2(true);
			return true;
		}
		//do we have a touch? pass to any elements
		if(bb_input.g_TouchHit(0)!=0 ){
			//header
			if(m_headerArea.p_receiveInput()==true){
				return true;
			}
			//picture
			if(m_picArea.p_receiveInput()==true){
				return true;
			}
			//tiles
			if(m_tileArea.p_receiveInput()==true){
				return true;
			}
			//wordarea, releases tiles
			if(m_wordArea.p_receiveInput()==true){
				return true;
			}	
		}
		return false;
	}

	/**
	 * amnt changes the stored balance while countPlus only moves the displayed counter, so the
	 * counter can lag a reward shown by animation.
	 */
	public final void p_addCoins(int amnt, int countPlus) {	
		c_Data.m_addCoins(amnt);
		m_headerArea.m_coinCounter.p_value(m_headerArea.m_coinCounter.p_value2()+countPlus);
		m_helpDialog.p_updateButtonStatus();
	}

	public final void p_addCoins2(int amt) {	
		p_addCoins(amt, amt);
	}

	public final void p_initPurchaseRequest(int itemIdx) {
		String sku=c_Data.m_getSku(itemIdx);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest (sku);  			
	}

	public final void p_onButtonPressed(c_Popup pp, int ival) {	
		if(pp==m_helpDialog){
			if(ival==-1){
				m_headerArea.p_showHelpButton(true);
				return;
			}
			if(ival==0){
				//remove extra letters
				if(c_Data.m_getCoinCount()>= c_Data.m_removeCost[m_level]){
					p_addCoins2(-c_Data.m_removeCost[m_level]);
					c_Data.m_saveData();
					m_tileArea.p_hideExtraLetters();
					m_headerArea.p_showHelpButton(true);
				}else{
					//offer to buy
					m_purchaseDialog.p_show(true);
				}
			}else if (ival==1){
				//reveal one letter
				if(c_Data.m_getCoinCount()>= c_Data.m_revealCost[m_level]){
					p_addCoins2(-c_Data.m_revealCost[m_level]);
					// Wrongly placed tiles are returned before revealing, since the reveal reads
					// current slot status to pick its position.
					m_wordArea.p_sendWrongTilesHome();//must be before reveal letter as it checks status
					int pos=m_tileArea.p_revealOneLetter();
						//
					//store on disk
					c_Data.m_addPurchasedLetter(m_level,m_wordIndex,pos);
					c_Data.m_saveData();	
					m_headerArea.p_showHelpButton(true);
				}else{
					//offer to buy
					m_purchaseDialog.p_show(true);
				}
			}else if (ival==2){
				//reveal the full word
				if(c_Data.m_getCoinCount()>= c_Data.m_revealWordCost[m_level]){
					p_addCoins2(-c_Data.m_revealWordCost[m_level]);
					c_Data.m_saveData();
					//must be before reveal letter as it checks status
					m_wordArea.p_sendWrongTilesHome();
					//
					m_tileArea.p_revealAllLetters();
					m_headerArea.p_showHelpButton(true);
				}else{
					//offer to buy
					m_purchaseDialog.p_show(true);
				}
				
			}else if (ival==3){//skip to the next word
				// Skipping saves the current status and marks it saved so p_exitScene2 will not
				// write it a second time.
				if(m_isRevisiting==false){
					//save as done
					c_Data.m_updateWordStatus(m_level,m_wordIndex,m_wordArea.m_status,m_picArea.m_nextClueIndex); 
					c_Data.m_saveData();
					m_wordStatusSaved=true;
				}
				//start next word or exit level
				p_startNextWord();
			}
		}
		//
		else if(pp==m_rateUsDialog){
			if(ival==0){//rate
				c_Data.m_setRated(true);
				if(bb_.g_canUseCoinsForRating){
					p_addCoins2(100);
				}
				c_Data.m_saveData();
				
				// Coins for rating, where allowed, are given even when no store link exists; the
				// browser opens only with both parts present.
				if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
					//go to the store page
					bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_packageId[1]);
				}		
				p_exitScene2(false);
			}else{
				//no rating so skip this time
				p_exitScene2(true);
			}
		}
		//
		else if(pp==m_adDialog){
			//
			if(ival==0){//go to market			
				//set ad has been accessed
				bb_.g_adManager.p_setAdClicked();
				//award any coins if we opted to show
				if(bb_.g_adManager.p_adCoins()>0){
					p_addCoins2(bb_.g_adManager.p_adCoins ());	
					c_Data.m_saveData();
				}
				//go
				bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
				//exit scene
				p_exitScene2(false);
			}else if(ival==1){//snooze or don't want it
				//tell ad manager
				bb_.g_adManager.p_snoozeAd();
				//exit scene
				p_exitScene2(false);
			}else{//might be -1 for canceling dialog
				//we don't need to do anything, just exit this level
				p_exitScene2(false);
			}
		}
		//
		else if(pp==m_purchaseDialog){
			// A non-negative value is the chosen item index; a negative one means the dialog was
			// dismissed.
			if(ival>=0){	
				p_initPurchaseRequest(ival);
			}else{
				m_headerArea.p_showHelpButton(true);
			}
		}
		//
		else if(pp==m_msgPopup){
			// Closing a message popup returns to the help dialog, which the purchase flow started
			// from.
			m_helpDialog.p_show(true);
		}
	}
	
  	/**
  	 * Only one message popup is ever created; later calls reuse it with new text.
  	 */
  	public final void p_showPopup(String title,String message) {  		
  		//if popup exists, need to re-init else need to create new one
  		if(m_msgPopup!=null){
  			m_msgPopup.p_setMsg(title,message);
  		}else{
  			m_msgPopup=new c_TextPopup().m_TextPopup_new
  				(0.8f*m_picArea.p_height(),
  						0.6f*m_picArea.p_height(),
  						title,message,this,0.15f);		
  			m_msgPopup.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());	
  			m_msgPopup.p_visible2 (false);
  			p_addChild2(m_msgPopup, 2);
  		}
  		//show 
  		m_msgPopup.p_show(true);
  		m_headerArea.p_showHelpButton(false);
  	}

	public final void p_onPurchaseComplete(int resultCode, c_Product prod, int productData, String userData) {
		// Result codes also index m_iapMsg; codes 0, 2 and 3 use their own message, other codes
		// except 1 share message 4.
		if(resultCode==0){	
			p_showPopup(c_TextManager.m_success[bb_director.g_uiLanguageId],
						c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][resultCode]);
			//update display
			m_headerArea.m_coinCounter.p_value(c_Data.m_getCoinCount());
			m_helpDialog.p_updateButtonStatus();		
		}
		//
		else if (resultCode==3){
			p_showPopup(c_TextManager.m_cancelled[bb_director.g_uiLanguageId],
					c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][resultCode]);
		}
		//user cancelled
		else if (resultCode==2){
			p_showPopup(c_TextManager.m_cancelled[bb_director.g_uiLanguageId],
					c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][resultCode]);
		}
		//error for other cases, code 1 shows nothing
		else if (resultCode!=1){
			p_showPopup(c_TextManager.m_error[bb_director.g_uiLanguageId],
					c_TextManager.m_iapMsg[bb_director.g_uiLanguageId][4]);
		}
	}

	public final void p_onRestorePurchasesComplete(int resultCode, c_Product[] prods) {

	}

	public final void p_onWordFound() {
		//full solution shown, disable tiles
		m_tileArea.p_hideLeftovers();
		//disable help button
		m_headerArea.p_showHelpButton(false);
		boolean doUnlock=false;
		//
		if(m_isRevisiting==false){
		
			//store on disk
			c_Data.m_updateWordStatus(m_level, m_wordIndex, m_wordArea.m_status,m_picArea.m_nextClueIndex);
			//give coins
			p_addCoins(c_Data.m_points[m_level]+c_Data.m_bonus[m_level]*(bb_std_lang.length(m_picArea.m_clues)-m_picArea.m_nextClueIndex),c_Data.m_points[m_level]);
			//go
			c_Point pt =m_headerArea.m_coinCounter.p_toScene(m_headerArea.m_coinCounter.p_width()*0.5f,m_headerArea.m_coinCounter.p_height()*0.5f);
			p_fireEmitter(0,pt.m_x,pt.m_y);
			//check if all words on level done, or close to it, if so unlock next level to give a teaser
			int threshold=c_Data.m_UNLOCK_THRESHOLD[m_level];
			int remainingWords=c_Data.m_getWordCount(m_level)-c_Data.m_getDoneCount(m_level);		
			// The next level unlocks once remaining words fall to the threshold, before the level
			// is fully solved.
			if(remainingWords<=threshold){
				//do unlock
				doUnlock=c_Data.m_unlockLevel(m_level+1);
				//check levels count
				if(m_level>=c_Data.m_getLevelCount()-1){
					doUnlock=false;
				}
			}
			//save on disk
			c_Data.m_saveData();
			m_wordStatusSaved=true;
			
			//full solution should be shown, show the remaining clues
			m_picArea.p_showRemainingClues();
		}	
		//make next arrow flash
		m_tileArea.p_showNextButton(true, doUnlock);		
		//ring bell
		bb_director.g_soundManager.p_playSound(1, -1, 1);
	}
}
