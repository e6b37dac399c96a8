/*
 * Sets up the program's shared global state and starts it. bbInit gives every shared static field
 * its starting value: engine handles and caches are nulled, collections and the graphics context
 * are made new, and the tables of interface text, colours, prices and costs are filled. bbMain
 * then sets the frame rate, creates the game activity and loads the game data. Both methods write
 * the same globals, so the later call wins: running bbInit after bbMain would put the activity
 * back to null and the normal frame rate back to 60.
 */
package com.valritor.clues;

/**
 * Holds only static state and the two static entry points, so its fields act as program-wide
 * globals that other classes read directly.
 */
class bb_ {
	/**
	 * Starts the game after the globals exist and always returns 0; the data is loaded only after
	 * the activity has been created and stored in bb_director.g_activity.
	 */
	public static int bbMain() {
		// Replaces the 60 that bbInit writes, so if bbInit ran first the normal rate ends up as
		// 30.
		bb_director.g_NORMAL_FPS = 30;
		bb_director.g_activity = new c_GameActivity().m_GameActivity_new();
		c_Data.m_loadData();
		return 0;
	}

	static c_BitmapFont g_comicFont;
	static c_BitmapFont g_letterFont;
	static c_AdManager g_adManager;
	/**
	 * Starts false in bbInit; nothing in this class sets it to true.
	 */
	static boolean g_canUseCoinsForRating;
	static boolean g_isPayingUser;
	/**
	 * Indexed by a store number from 0 to 8, and the trailing comments name the store for each
	 * slot; index 0 and index 6 hold an empty base.
	 */
	static String[] g_marketUriBase;
	static String[] g_packageId;
	/**
	 * Both ad counters are given their first values at the end of bbInit: a frequency of 13 and a
	 * countdown starting at 0.
	 */
	static int g_networkAdCountDown;
	static int g_networkAdFrequency;

	/**
	 * Every assignment here is unconditional, so calling it again discards the state built since
	 * the last call and rebuilds the tables as new arrays; it always returns 0.
	 */
	public static int bbInit() {
        bb_director.g_NORMAL_FPS=60;

        bb_app.g__app=null;
        bb_app.g__delegate=null;
        bb_app.g__game=BBGame.Game();
        bb_director.g_activity=null;
        // A single token with type -1 and no value is created once and kept in a static field so
        // that it can be reused.
        c_JSONToken.m_reusableToken=new c_JSONToken().m_JSONToken_new(-1,null);
        bb_director.g_sharedPreferences=c_SharedPreferences.m_init();

        // Reset to an empty array; only the alphabet string is given a value here.
        c_Base64.m_toInt=bb_std_lang.emptyIntArray;
        c_Base64.m_ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

        c_XORCipher.m_keyq="30820268308201d102044a9c4610300d06092a864886f70d0101040500307a31007130950616c6f20416c746f31183016060355040a130f46616365626f6f6b20403131446616365626f6f6b20436f72706f726174696f6e3020170d3039303833355040613025553310b30090603550408130243413112301006035504071309506653111300f060355040b130846616365626f6f6b311d301b060355040313144660101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fae0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccf5da1a2d54aa103b8a13c0dbc10203010001300d06092a864886f70d0101040504007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a6571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd";

        c_Data.m_data=null;
        bb_director.g_uiLanguageId=-1;
        c_Data.m_langPack=null;

        bb_graphics.g_device=null;
        // The graphics context is the one engine object built here, while the graphics, audio and
        // input devices are left null.
        bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
        c_Image.m_DefaultFlags=0;
        bb_audio.g_device=null;
        bb_input.g_device=null;
        bb_app.g__devWidth=0;
        bb_app.g__devHeight=0;
        // Starts as an empty array rather than null, so code that walks the display modes sees
        // zero entries.
        bb_app.g__displayModes=new c_DisplayMode[0];
        bb_app.g__desktopMode=null;
        bb_graphics.g_renderDevice=null;
        // With human-readable output off, the tab count of 0 is the starting indent; Unicode and
        // forward slashes are both set to be escaped.
        c_JSONData.m_humanReadable=false;
        c_JSONData.m_tabCount=0;
        bb_app.g__updateRate=0;

        bb_director.g_soundManager=null;

        c_JSONData.m_escapeUnicode=true;
        c_JSONData.m_escapeForwardSlash=true;
        bb_director.g_scrollThreshold=.0f;

        bb_director.g_activeScene=null;
        // The paused rate of 4 is far below the normal rate of 60 set above.
        bb_director.g_PAUSED_FPS=4;
        bb_director.g_invalidated=false;
        // The scene stack and the async event source stack start as new empty collections, and no
        // scene or event is active yet.
        bb_director.g_sceneStack=new c_ArrayList().m_ArrayList_new();
        bb_asyncevent.g__current=null;
        bb_asyncevent.g__sources=new c_Stack2().m_Stack_new();

        c_Stack2.m_NIL=null;
        bb_director.g_onlyDrawInvalidated=false;
        // Starts the shared random generator from the fixed seed 1234.
        bb_random.g_Seed=1234;

        g_adManager=null;
        c_AdManager.m_dataURL="https://ads.example/feed/";
        g_isPayingUser=false;

        // Default comparator shared by the collection helpers; it is created once here.
        bb_collections.g_DEFAULT_COMPARATOR=new c_DefaultComparator().m_DefaultComparator_new();
        c_ImageManager.m_imagePool=new c_ImagePool().m_ImagePool_new();


        // Colours are stored as three-element arrays of 0–255 red, green and blue values, for
        // example {241, 90, 34} for this orange.
        c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2=new int[]{241, 90, 34};
        c_ImageManager.m_COLOR_BRIGHTS_LIGHTBLUE=new int[]{0, 174, 239};

        // Aligned by index with m_language and m_langKey: languages 0 to 2 (English, French,
        // Russian) have 1, and the other three have 0.
        c_Data.m_langActive=new int[]{1, 1, 1, 0, 0, 0};

        // Every single-row text table below has six entries in this language order, so language id
        // 2 picks the Russian string, for example m_play[2] is "ИГРАТЬ".
        c_TextManager.m_language=new String[]{"English", "Français", "Русский", "Español", "Português", "Deutsch"};

        c_ImageManager.m_COLOR_WHITE=new int[]{255, 255, 255};
        c_Data.m_words=new c_ArrayList8().m_ArrayList_new();
        // One-letter key for each language in the same order, for example "r" for index 2.
        c_Data.m_langKey=new String[]{"e", "f", "r", "s", "p", "g"};
        bb_uigraphics.g_smallFont=null;
        g_letterFont=null;
        g_comicFont=null;

        c_TextManager.m_play=new String[]{"PLAY", "JOUER", "ИГРАТЬ", "JUGAR", "JOGAR", "SPIEL"};
        c_ImageManager.m_COLOR_BRIGHTS_ORANGE = new int[]{242, 101, 34};
        c_ImageManager.m_COLOR_DARK_GREY = new int[]{64, 64, 64};
        c_TextManager.m_soundOff=new String[]{"SOUND OFF", "VOLUME FERMER", "ВЫКЛЮЧИТЬ", "APAGAR", "SEM SOM", "TON AUS"};
        c_ImageManager.m_COLOR_BRIGHTS_GREEN=new int[]{0, 161, 75};
        c_TextManager.m_turn = new String[]{"turn", "mettre", "звук", "el volumen", "som", "schalten"};
        c_TextManager.m_soundOn = new String[]{"SOUND ON", "VOLUME OUVERT", "ВКЛЮЧИТЬ", "ABRIR", "COM SOM", "TON AN"};
        c_TextManager.m_reset = new String[]{"RESET", "RESET", "ОЧИСТИТЬ", "RESET", "RESETAR", "ZURÜCKSTELLEN"};

        //message board component
        c_ImageManager.m_COLOR_BRIGHTS_RED=new int[]{237, 28, 36};

        //help panel component
        c_ImageManager.m_COLOR_STICKY_NOTE=new int[]{255, 247, 172};

        /**start*/
        c_TextManager.m_eraseWarning=new String[]{"ALL PROGRESS\nWILL BE ERASED!", "TOUT PROGRES\nSERA EFFACÉ!", "ВСЕ УРОВНИ\nБУДУТ ОЧИЩЕНЫ!", "¡TODO PROGRESO SERA BORRADO!", "TODO PROGRESSO SERÁ APAGADO!", "ALLE FORTSCHRITTE WERDEN GELÖSCHT!"};
        c_TextManager.m_cancel=new String[]{"CANCEL", "ANNULER", "ОТМЕНИТЬ", "ANULAR", "CANCELAR", "KÜNDIGEN"};
        c_TextManager.m_languageLabel=new String[]{"LANGUAGE", "LANGUE", "ЯЗЫК", "LENGUA", "LÍNGUA", "SPRACHE"};

        c_MonkeyStore.m_instance=null;
        bb_purchasemanager.g_purchaseManager=null;
        // m_skuCoins, m_sku, each row of m_skuPrice and each row of m_pbBigText are aligned by
        // index. For example, index 1 gives "com.valritor.clues.more", 1500 coins and "2.99".
        c_Data.m_skuCoins=new int[]{300, 1500, 5000, 50000};
        c_Data.m_sku=new String[]{"com.valritor.clues.some", "com.valritor.clues.more", "com.valritor.clues.many", "com.valritor.clues.fortune"};
        c_Stack3.m_NIL=null;

        /**menu*/
        c_TextManager.m_chooseLevel=new String[]{"CHOOSE LEVEL", "CHOISIR NIVEAU", "ВЫБЕРИ УРОВЕНЬ", "ELIGIR EL NIVEL", "ESCOLHER O NÍVEL", "EBENE WÄHLEN"};
        c_TextManager.m_level=new String[]{"LEVEL", "NIVEAU", "УРОВЕНЬ", "NIVEL", "NÍVEL", "EBENE"};
        c_ImageManager.m_COLOR_GREY=new int[]{127, 127, 127};
        c_TextManager.m_locked=new String[]{"LOCKED", "BARRER", "ЗАКРЫТ", "CERRAR", "BLOQUEADO", "VERSCHLOSSEN"};

        /**level*/
        bb_tweening.g_initialized=false;
        // The array gets 31 slots but no tweener objects; each slot stays null until it is filled.
        bb_tweening.g_TweenFunc=new c_Tweener[31];   //there're 31 types

        //writing board component
        c_ImageManager.m_COLOR_BRIGHTS_YELLOW=new int[]{255, 222, 23};
        c_ImageManager.m_COLOR_YELLOW=new int[]{255, 255, 0};

        //bonus board
        c_ImageManager.m_COLOR_BLACK=new int[]{0, 0, 0};

        //level finished dialog
        c_TextManager.m_nextLevelUnlocked=new String[]{"next level is now unlocked", "le prochain niveau est maintenant débarré", "следующий уровень теперь открыт", "el próximo nivel ya está disponible", "próximo nível está desbloqueado", "nächste Stufe ist nun freigeschaltet"};
        c_TextManager.m_nxt=new String[]{"NEXT", "SUIVANT", "ДАЛЬШЕ", "SIGUIENTE", "PRÓXIMO", "NÄCHSTE"};
        c_TextManager.m_help=new String[]{"HELP", "AIDE", "ПОДСКАЗКА", "AYUDA", "AJUDA", "HILFE"};

        //short help dialog
        c_TextManager.m_hbBigText=new String[][]{{"REMOVE", "REVEAL", "REVEAL", "SKIP"}, {"ENLEVER", "DÉVOILER", "DÉVOILER", "PASSEZ"}, {"УБРАТЬ", "ОТКРЫТЬ", "ОТКРЫТЬ", "ПРОПУСТИТЬ"}, {"QUITAR", "REVELAR", "REVELAR", "PASAR"}, {"RETIRAR", "MOSTRAR", "MOSTRAR", "PULAR"}, {"ENTFERNEN", "ZEIGEN", "ZEIGEN", "ÜBERSPRINGEN"}};
        c_TextManager.m_hbSmallText=new String[][]{{"extra letters", "a letter", "this word", "this word"}, {"extra lettres", "une lettre", "ce mot", "ce mot"}, {"лишние буквы", "одну букву", "это слово", "это слово"}, {"letras extra", "una letra", "esta palabra", "esta palabra"}, {"letras extras", "uma letra", "essa palavra", "essa palavra"}, {"extra Buchstaben", "ein Buchstabe", "dieses Wort", "dieses Wort"}};
        c_TextManager.m_free=new String[]{"free", "gratuit", "даром", "gratuito", "grátis", "kostenlos"};
        c_TextManager.m_get=new String[]{"get", "demander", "добавить", "pedir", "adquira", "erhalten"};
        c_TextManager.m_getCoins=new String[]{"GET COINS", "COMMANDER", "ЕЩЕ МОНЕТ", "PEDIR MONEDAS", "ADQUIRIR CRÉDITOS", "MÜNZEN HOLEN"};

        //purchase board
        c_TextManager.m_pbBigText=new String[][]{{"SOME COINS", "MORE COINS", "MANY COINS", "FORTUNE"}, {"BRONZE", "ARGENT", "OR", "FORTUNE"}, {"НЕМНОГО", "БОЛЬШЕ", "МНОГО", "СО ВКУСОМ"}, {"UNAS MONEDAS", "MÁS MONEDAS", "MUCHAS MONEDAS", "FORTUNA"}, {"BRONZE", "PRATA", "OURO", "SORTE"}, {"EINIGE MÜNZEN", "MEHR MÜNZEN", "VIELE MÜNZEN", "VERMÖGEN"}};
        c_TextManager.m_pbPricePrefix=new String[]{"for", "pour", "за", "por", "por", "für"};
        // One row per language and one column per SKU; only the Russian row carries a dollar sign,
        // so [2][1] gives "$2.99" while [0][1] gives "2.99".
        c_Data.m_skuPrice=new String[][]{{"0.99", "2.99", "4.99", "9.99"}, {"0.99", "2.99", "4.99", "9.99"}, {"$0.99", "$2.99", "$4.99", "$9.99"}, {"0.99", "2.99", "4.99", "9.99"}, {"0.99", "2.99", "4.99", "9.99"}, {"0.99", "2.99", "4.99", "9.99"}};

        /**new game*/
        c_Data.m_wordData=new c_StringMap3().m_StringMap_new();
        // m_bonus, m_removeCost, m_revealCost, m_revealWordCost, m_points and m_UNLOCK_THRESHOLD
        // each have 16 entries, so they can be read with the same index from 0 to 15.
        c_Data.m_bonus=new int[]{1, 1, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4};
        c_Data.m_seedExceptions=bb_std_lang.emptyStringArray;

        /**guess word*/
        c_Letters.m_freqEN=new float[]{0.0f, 0.08167f, 0.09659f, 0.12441f, 0.16694f, 0.29396f, 0.31624f, 0.33639f, 0.39733f, 0.46699f, 0.46852f, 0.47624f, 0.51649f, 0.54055f, 0.60804f, 0.68311f, 0.7024f, 0.70335f, 0.76322f, 0.82649f, 0.91705f, 0.94463f, 0.95441f, 0.97801f, 0.97951f, 0.99925f, 1.0f};
        // Same cumulative form as m_freqEN but with 34 values, giving 33 shares between 0 and 1.
        c_Letters.m_freqRU=new float[]{0.0f, 0.07497f, 0.09243f, 0.13765f, 0.15562f, 0.18577f, 0.27291f, 0.28259f, 0.30006f, 0.37433f, 0.38611f, 0.41974f, 0.46167f, 0.49281f, 0.5572f, 0.6671f, 0.69505f, 0.74266f, 0.79756f, 0.86235f, 0.8871f, 0.889f, 0.89968f, 0.90417f, 0.91905f, 0.92583f, 0.93033f, 0.94041f, 0.96007f, 0.96796f, 0.97115f, 0.97844f, 0.9996f, 1.0f};
        // Five praise strings for each language; the German row reuses the English "GOOD JOB!" for
        // its last entry.
        c_TextManager.m_bravoText=new String[][]{{"EXCELLENT!", "CORRECT!", "PERFECT!", "WELL DONE!", "GOOD JOB!"}, {"EXCELLENT!", "CORRECT!", "PARFAIT!", "FÉLICITATION!", "BRAVO!"}, {"ОТЛИЧНО!", "ПРАВИЛЬНО!", "ЗАМЕЧАТЕЛЬНО!", "ТОЧНО!", "БРАВО!"}, {"¡EXCELENTE!", "¡CORRECTO!", "¡PERFECTO!", "¡MUY BIEN!", "¡QUÉ BIEN!"}, {"EXCELENTE!", "CORRETO!", "PERFEITO!", "MUITO BEM!", "BRAVO!"}, {"AUSGEZEICHNET!", "RICHTIG!", "PERFEKT!", "GUT GEMACHT!", "GOOD JOB!"}};
        c_TextManager.m_word=new String[]{"word", "mot", "слово", "palabra", "palavra", "wortes"};
        c_TextManager.m_of=new String[]{"of", "de", "из", "de", "de", "des"};
        /**bonus game*/
        c_Data.m_removeCost=new int[]{120, 140, 160, 180, 200, 220, 240, 260, 280, 300, 320, 340, 360, 380, 400, 420};
        c_Data.m_revealCost=new int[]{60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210};
        c_Data.m_revealWordCost=new int[]{180, 210, 240, 270, 300, 330, 360, 390, 420, 450, 480, 510, 540, 570, 600, 630};
        /**about*/
        c_TextManager.m_rules=new String[]{"RULES", "RÈGLEMENTS", "ПРАВИЛА", "REGLAS", "REGRAS", "REGELN"};
        c_TextManager.m_helpText=new String[]{"Tap the lines to reveal clues one by one and guess the word.\n\nTry to use fewer clues to earn more coins!", "Taper sur les lignes afin de d\'évoiler les indices.\n\nMoins d\'indices vous utilisez plus de jetons vous gagnez.", "Открой подсказки одну за другой и отгадай слово.\n\nЧем меньше подсказок, тем больше монет за угаданное слово!", "", "", ""};
        c_TextManager.m_ok=new String[]{"OK", "OK", "ОК", "OK", "OK", "OK"};
        /**ribbon*/
        bb_tweening.g_Bounce=1.70158f;
        bb_tweening.g_Power=1.0f;
        bb_tweening.g_Amplitude=1.0f;
        c_TextManager.m_bonus=new String[]{"BONUS", "BONUS", "ПРИЗ", "BONUS", "BONUS", "BONUS"};
        c_TextManager.m_coins=new String[]{"coins", "pièces", "монет", "monedas", "créditos", "Münzen"};
        /**ad*/
        c_TextManager.m_install=new String[]{"INSTALL", "INSTALLEZ", "УСТАНОВИТЬ", "INSTALAR", "INSTALAR", "INSTALLIEREN"};
        c_TextManager.m_remind=new String[]{"remind me later", "le rappeler plus tard", "напомни позже", "recordarlo más tarde", "lembrar depois", "erinnern Sie mich später"};

        // Each slot's trailing comment names its store; slots 0 and 6 are marked unused and hold
        // empty strings.
        g_marketUriBase = new String[]{"", //not used: 0
                "market://details?id=", //google : 1
                 "amzn://apps/android?p=", //amazon : 2
                 "market://details?id=", //market/google : 3
                 "itms-apps://itunes.apple.com/app/id", //itunes : 4
                 "com.bn.sdk.shop.details", //bn : 5
                 "", //not used: 6
                 "zune:navigate?appId=", //wp8 : 7
                 "samsungapps://ProductDetail/", //samsung : 8
                };

        // Uses the same store numbering as g_marketUriBase but has seven entries, covering indexes
        // 0 to 6.
        g_packageId = new String[]{"", //not used: 0
                "com.valritor.clues", //google : 1
                "com.valritor.clues", //amazon : 2
                "", //market/google : 3
                "", //itunes : 4
                "2940147180556", //bn : 5
                "", //not used: 6
                };

        c_TextManager.m_rate=new String[]{"RATE", "CRITIQUER", "ОТЗЫВ", "CRITICAR", "AVALIAR", "BEWERTEN"};
        g_canUseCoinsForRating=false;
        c_TextManager.m_rateInvitationStart=new String[]{"If you like this game,\nplease rate it", "Si vous aimez ce jeu,\ns.v.p. donnez-nous votre critique", "Если игра понравилась, напиши отзыв", "Si les gusta este juego, por favor, denos su opinión", "Se você curte esse jogo, por favor avalie", "Wenn Ihnen dieses Spiel spass macht, bewerten Sie es"};
        // These endings follow m_rateInvitationStart: the coin version starts with a space or
        // newline, and the free version starts with a full stop.
        c_TextManager.m_rateInvitationWithCoins=new String[]{"\nand receive\nextra 100 coins.", "\net recevez\n100 pièces de plus.", " и получи 100 монет!", " y reciben 100 monedas suplementarias.", " e receba 100 créditos extras.", " und erhalten Sie 100 extra Münzen."};
        c_TextManager.m_rateInvitationFree=new String[]{".\nYour opinion matters!", ".\nVotre opinion est important!", ".\nТвое мнение очень важно!", ".\n¡Su opinión es muy importante!", ".\nSua opinião é importante!", ".\nIhre Meinung ist uns wichtig!"};
        c_TextManager.m_close=new String[]{"CLOSE", "FERMER", "ЗАКРЫТЬ", "CERRAR", "ENCERRAR", "SCHLIESSEN"};
        c_TextManager.m_success=new String[]{"SUCCESS", "SUCCÈS", "УСПЕШНО", "ÉXITO", "PARABÉNS", "ERFOLG"};
        // Nine status messages for each language, in the same order in every row, for example
        // [1][4] is "Service non disponible".
        c_TextManager.m_iapMsg=new String[][]{{"Thank you for your purchase", "Purchase is cancelled", "Purchase is refunded", "Purchase is cancelled by user", "Service is unavailable", "Billing is unavailable", "This item is not available", "Purchase error", "Purchase request error"}, {"Merci pour votre achat", "Votre achat est annulé", "Votre achat est remboursé", "Achat annuler par l\'utilisateur", "Service non disponible", "Facturation non disponible", "Cet item n\'est pas disponible", "Erreur d\'achat", "Demande d\'achat erreur"}, {"Спасибо за покупку", "Покупка отменена", "Деньги возвращены", "Покупка отменена", "Сервис недоступен", "Платежная система недоступна", "Такого товара в системе нет", "Ошибка при покупке", "Ошибка при запросе"}, {"Gracias por su compra", "Compra anulada", "Se ha reembolsado el pago de su compra", "Compra anulada por el usuario", "El servicio no está disponible", "Facturación fuera de servicio", "Este ítem no está disponible", "Error en la compra", "Error en el pedido"}, {"Obrigado pela compra", "Sua compra foi cancelada", "Sua compra foi reembolsada", "Compra cancelada pelo usuário", "Serviço está indisponível", "Faturamento não disponível", "Este item não está disponível", "Erro de compra", "Erro no processamento da compra"}, {"Vielen Dank für Ihren Kauf", "Kauf ist abgebrochen", "Kauf ist erstattet", "Kauf bei Benutzer abgebrochen", "Dienst ist nicht verfügbar", "Abrechnung ist nicht verfügbar", "Dieser Artikel ist nicht verfügbar", "Kauf Fehler", "Kaufanfrage Fehler"}};
        c_TextManager.m_cancelled=new String[]{"CANCELLED", "ANNULER", "ОТМЕНА", "ANULAR", "CANCELADO", "STORNIERT"};
        c_TextManager.m_error=new String[]{"ERROR", "ERREUR", "ОШИБКА", "ERROR", "ERRO", "FEHLER"};

        // The first two indexes give 2 points and all later ones give 3.
        c_Data.m_points=new int[] {2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
        // Only indexes 0 and 1 have non-zero thresholds (3 and 2); indexes 2 to 15 are 0.
        c_Data.m_UNLOCK_THRESHOLD=new int[] {3, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        g_networkAdFrequency = 13;
        g_networkAdCountDown = 0;

        return 0;
	}
}
