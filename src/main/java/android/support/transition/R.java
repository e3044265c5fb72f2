package android.support.transition;

public final class R
{
  public static final class layout
  {
    public static final int notification_action = 2131492965;
    public static final int notification_action_tombstone = 2131492966;
    public static final int notification_media_action = 2131492967;
    public static final int notification_media_cancel_action = 2131492968;
    public static final int notification_template_big_media = 2131492969;
    public static final int notification_template_big_media_custom = 2131492970;
    public static final int notification_template_big_media_narrow = 2131492971;
    public static final int notification_template_big_media_narrow_custom = 2131492972;
    public static final int notification_template_custom_big = 2131492973;
    public static final int notification_template_icon_group = 2131492974;
    public static final int notification_template_lines_media = 2131492975;
    public static final int notification_template_media = 2131492976;
    public static final int notification_template_media_custom = 2131492977;
    public static final int notification_template_part_chronometer = 2131492978;
    public static final int notification_template_part_time = 2131492979;
  }
  
  public static final class string
  {
    public static final int status_bar_notification_info_overflow = 2131689680;
  }

  public static final class dimen
  {
    public static final int compat_button_inset_horizontal_material = 2131165273;
    public static final int compat_button_inset_vertical_material = 2131165274;
    public static final int compat_button_padding_horizontal_material = 2131165275;
    public static final int compat_button_padding_vertical_material = 2131165276;
    public static final int compat_control_corner_material = 2131165277;
    public static final int notification_action_icon_size = 2131165374;
    public static final int notification_action_text_size = 2131165375;
    public static final int notification_big_circle_margin = 2131165376;
    public static final int notification_content_margin_start = 2131165377;
    public static final int notification_large_icon_height = 2131165378;
    public static final int notification_large_icon_width = 2131165379;
    public static final int notification_main_column_padding_top = 2131165380;
    public static final int notification_media_narrow_margin = 2131165381;
    public static final int notification_right_icon_size = 2131165382;
    public static final int notification_right_side_padding_top = 2131165383;
    public static final int notification_small_icon_background_padding = 2131165384;
    public static final int notification_small_icon_size_as_large = 2131165385;
    public static final int notification_subtext_size = 2131165386;
    public static final int notification_top_pad = 2131165387;
    public static final int notification_top_pad_large_text = 2131165388;
  }

  public static final class color
  {
    public static final int notification_action_color_filter = 2131099749;
    public static final int notification_icon_bg_color = 2131099750;
    public static final int notification_material_background_media_default_color = 2131099751;
    public static final int primary_text_default_material_dark = 2131099756;
    public static final int ripple_material_light = 2131099761;
    public static final int secondary_text_default_material_dark = 2131099762;
    public static final int secondary_text_default_material_light = 2131099763;
  }

  public static final class style
  {
    public static final int TextAppearance_Compat_Notification = 2131755296;
    public static final int TextAppearance_Compat_Notification_Info = 2131755297;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755298;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755299;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755300;
    public static final int TextAppearance_Compat_Notification_Media = 2131755301;
    public static final int TextAppearance_Compat_Notification_Time = 2131755302;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755303;
    public static final int TextAppearance_Compat_Notification_Title = 2131755304;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755305;
    public static final int Widget_Compat_NotificationActionContainer = 2131755434;
    public static final int Widget_Compat_NotificationActionText = 2131755435;
  }

  public static final class id
  {
    public static final int action0 = 2131296262;
    public static final int action_container = 2131296270;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296275;
    public static final int action_text = 2131296283;
    public static final int actions = 2131296285;
    public static final int async = 2131296298;
    public static final int blocking = 2131296305;
    public static final int cancel_action = 2131296310;
    public static final int chronometer = 2131296317;
    public static final int end_padder = 2131296343;
    public static final int forever = 2131296364;
    public static final int ghost_view = 2131296365;
    public static final int icon = 2131296369;
    public static final int icon_group = 2131296370;
    public static final int info = 2131296375;
    public static final int italic = 2131296380;
    public static final int line1 = 2131296386;
    public static final int line3 = 2131296387;
    public static final int media_actions = 2131296411;
    public static final int normal = 2131296468;
    public static final int notification_background = 2131296469;
    public static final int notification_main_column = 2131296470;
    public static final int notification_main_column_container = 2131296471;
    public static final int parent_matrix = 2131296476;
    public static final int right_icon = 2131296485;
    public static final int right_side = 2131296486;
    public static final int save_image_matrix = 2131296492;
    public static final int save_non_transition_alpha = 2131296493;
    public static final int save_scale_type = 2131296494;
    public static final int status_bar_latest_event_content = 2131296539;
    public static final int text = 2131296544;
    public static final int text2 = 2131296545;
    public static final int time = 2131296551;
    public static final int title = 2131296553;
    public static final int transition_current_scene = 2131296561;
    public static final int transition_layout_save = 2131296562;
    public static final int transition_position = 2131296563;
    public static final int transition_scene_layoutid_cache = 2131296564;
    public static final int transition_transform = 2131296565;
  }
  
  public static final class integer
  {
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361805;
  }

  public static final class bool
  {
    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class attr
  {
    public static final int font = 2130968742;
    public static final int fontProviderAuthority = 2130968744;
    public static final int fontProviderCerts = 2130968745;
    public static final int fontProviderFetchStrategy = 2130968746;
    public static final int fontProviderFetchTimeout = 2130968747;
    public static final int fontProviderPackage = 2130968748;
    public static final int fontProviderQuery = 2130968749;
    public static final int fontStyle = 2130968750;
    public static final int fontWeight = 2130968751;
  }

  public static final class drawable
  {
    public static final int notification_action_background = 2131231088;
    public static final int notification_bg = 2131231089;
    public static final int notification_bg_low = 2131231090;
    public static final int notification_bg_low_normal = 2131231091;
    public static final int notification_bg_low_pressed = 2131231092;
    public static final int notification_bg_normal = 2131231093;
    public static final int notification_bg_normal_pressed = 2131231094;
    public static final int notification_icon_background = 2131231095;
    public static final int notification_template_icon_bg = 2131231096;
    public static final int notification_template_icon_low_bg = 2131231097;
    public static final int notification_tile_bg = 2131231098;
    public static final int notify_panel_notification_icon_bg = 2131231099;
  }

  public static final class styleable
  {
    public static final int[] FontFamily = { 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749 };
    public static final int FontFamilyFont_font = 0;
    public static final int FontFamilyFont_fontStyle = 1;
    public static final int FontFamilyFont_fontWeight = 2;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 2130968742, 2130968750, 2130968751 };
  }
}
