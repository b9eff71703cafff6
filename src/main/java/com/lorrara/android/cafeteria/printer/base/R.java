package com.lorrara.android.cafeteria.printer.base;

public final class R {
  private R() {
  }

  public static final class string {
    public static int i_printer_print_result_cache_full = 2131886245;

    public static int i_printer_print_result_offline = 2131886246;

    public static int i_printer_print_result_send_command_or_arg_error = 2131886247;

    public static int i_printer_print_result_send_data_error = 2131886248;

    public static int i_printer_print_result_success = 2131886249;

    public static int i_printer_print_result_undefined = 2131886250;

    public static int i_printer_status_almost_lack_paper = 2131886251;

    public static int i_printer_status_black_tag_incorrect = 2131886252;

    public static int i_printer_status_communication_exception = 2131886253;

    public static int i_printer_status_cover_opened = 2131886254;

    public static int i_printer_status_cutter_not_reset = 2131886255;

    public static int i_printer_status_cutter_reset = 2131886256;

    public static int i_printer_status_disconnected = 2131886257;

    public static int i_printer_status_driver_incorrect = 2131886258;

    public static int i_printer_status_firmware_upgrade_failed = 2131886259;

    public static int i_printer_status_lack_paper = 2131886260;

    public static int i_printer_status_normal = 2131886261;

    public static int i_printer_status_over_heated = 2131886262;

    public static int i_printer_status_preparing = 2131886263;

    public static int i_printer_status_undefined = 2131886264;

    private string() {
    }
  }
}
