package com.jallenia.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background = 2131099823;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231116;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231117;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231118;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231119;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231120;
    public static int rn_edit_text_material = 2131231138;
    public static int src_assets_images_auto = 2131231140;
    public static int src_assets_images_backgroundmedit = 2131231141;
    public static int src_assets_images_bgfade = 2131231142;
    public static int src_assets_images_bgfade2 = 2131231143;
    public static int src_assets_images_bgmotivationcard = 2131231144;
    public static int src_assets_images_bgplayer = 2131231145;
    public static int src_assets_images_dream = 2131231146;
    public static int src_assets_images_frame = 2131231147;
    public static int src_assets_images_goalpromo = 2131231148;
    public static int src_assets_images_house = 2131231149;
    public static int src_assets_images_illustration = 2131231150;
    public static int src_assets_images_illustration1 = 2131231151;
    public static int src_assets_images_illustration2 = 2131231152;
    public static int src_assets_images_main = 2131231153;
    public static int src_assets_images_meditations = 2131231154;
    public static int src_assets_images_meditationslist = 2131231155;
    public static int src_assets_images_motivation = 2131231156;
    public static int src_assets_images_newlogo = 2131231157;
    public static int src_assets_images_payment_protab = 2131231158;
    public static int src_assets_images_payment_selectedprotab = 2131231159;
    public static int src_assets_images_payment_selectedtest1tab = 2131231160;
    public static int src_assets_images_payment_selectedtest2tab = 2131231161;
    public static int src_assets_images_payment_selectedviptab = 2131231162;
    public static int src_assets_images_payment_test1tab = 2131231163;
    public static int src_assets_images_payment_test2tab = 2131231164;
    public static int src_assets_images_payment_viptab = 2131231165;
    public static int src_assets_images_planete = 2131231166;
    public static int src_assets_images_player = 2131231167;
    public static int src_assets_images_players_blue = 2131231168;
    public static int src_assets_images_players_bluesmall = 2131231169;
    public static int src_assets_images_players_gray = 2131231170;
    public static int src_assets_images_players_graysmall = 2131231171;
    public static int src_assets_images_players_green = 2131231172;
    public static int src_assets_images_players_greensmall = 2131231173;
    public static int src_assets_images_players_purple = 2131231174;
    public static int src_assets_images_players_purplesmall = 2131231175;
    public static int src_assets_images_players_red = 2131231176;
    public static int src_assets_images_players_redsmall = 2131231177;
    public static int src_assets_images_players_yellow = 2131231178;
    public static int src_assets_images_players_yellowsmall = 2131231179;
    public static int src_assets_images_profile = 2131231180;
    public static int src_assets_images_progoalcard = 2131231181;
    public static int src_assets_images_progress = 2131231182;
    public static int src_assets_images_propromogreen = 2131231183;
    public static int src_assets_images_prosuccess = 2131231184;
    public static int src_assets_images_subprobackground = 2131231185;
    public static int src_assets_images_subvipbackground = 2131231186;
    public static int src_assets_images_traininghero = 2131231187;
    public static int src_assets_images_updateapp = 2131231188;
    public static int src_assets_images_vipgoalcard = 2131231189;
    public static int src_assets_images_vippromoyellow = 2131231190;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427402;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;
    public static int ic_launcher_foreground = 2131689473;
    public static int ic_launcher_round = 2131689474;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 2131820545;
    public static int src_assets_videos_video1 = 2131820546;
    public static int src_assets_videos_video2 = 2131820547;
    public static int src_assets_videos_video3 = 2131820548;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886109;
    public static int gcm_defaultSenderId = 2131886264;
    public static int google_api_key = 2131886265;
    public static int google_app_id = 2131886266;
    public static int google_crash_reporting_api_key = 2131886267;
    public static int google_storage_bucket = 2131886268;
    public static int project_id = 2131886401;
    public static int react_native_dev_server_ip = 2131886403;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951629;
  }
}
