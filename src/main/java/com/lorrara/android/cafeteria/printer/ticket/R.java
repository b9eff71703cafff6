package com.lorrara.android.cafeteria.printer.ticket;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_lorrara_print_logo = 2131230931;

    private drawable() {
    }
  }

  public static final class string {
    public static int user_ticket_actual_corp_pay_default_title = 2131886692;

    public static int user_ticket_actual_pay_title = 2131886693;

    public static int user_ticket_balance_title = 2131886694;

    public static int user_ticket_call_code_title = 2131886695;

    public static int user_ticket_count_title = 2131886696;

    public static int user_ticket_create_order_time_title = 2131886697;

    public static int user_ticket_dish_title = 2131886698;

    public static int user_ticket_ingredients_prefix = 2131886699;

    public static int user_ticket_lorrara_vip_title = 2131886700;

    public static int user_ticket_order_no_title = 2131886701;

    public static int user_ticket_personal_balance_title = 2131886702;

    public static int user_ticket_personal_pay_title = 2131886703;

    public static int user_ticket_total_count_title = 2131886704;

    public static int user_ticket_unit_price_title = 2131886705;

    public static int user_ticket_waiting_count = 2131886706;

    public static int user_ticket_waiting_count_title = 2131886707;

    private string() {
    }
  }
}
