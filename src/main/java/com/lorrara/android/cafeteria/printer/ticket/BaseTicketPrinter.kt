/*
 * Abstract base for ticket printers that turns ticket data into a sequence of printer calls, and
 * forwards every IPrinter operation unchanged to the wrapped BasePrinter. Subclasses implement
 * print(data) by calling the section helpers in order: call code, dishes, payment and balance,
 * order info and barcodes. Everything goes through the single printer instance, so call order is
 * print order on paper. Labels come from the printer's i18N context. Products with discountFlag
 * set are left out of dish listings and dish counts, and appear only as discount rows in the
 * payment section.
 */
package com.lorrara.android.cafeteria.printer.ticket

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.base.IPrinter
import com.lorrara.android.cafeteria.printer.base.PrintResult
import com.lorrara.android.cafeteria.printer.base.PrinterStatus
import com.lorrara.android.cafeteria.printer.base.data.WaitingCountInfo
import com.lorrara.android.cafeteria.printer.ticket.data.Measure
import com.lorrara.android.cafeteria.printer.ticket.data.OldPayAccount
import com.lorrara.android.cafeteria.printer.ticket.data.OldPayInfo
import com.lorrara.android.cafeteria.printer.ticket.data.PayAccount
import com.lorrara.android.cafeteria.printer.ticket.data.TicketData
import com.lorrara.android.cafeteria.printer.ticket.data.TicketOrder
import com.lorrara.android.cafeteria.printer.ticket.data.asCountText
import com.lorrara.android.cafeteria.printer.ticket.data.generateDishInfoTitle
import com.lorrara.android.cafeteria.printer.ticket.data.generatePrintDishInfo
import com.lorrara.android.cafeteria.utils.extension.text.asPriceText
import com.sunmi.printerx.SdkException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * D is the ticket data type a concrete subclass accepts in print.
 */
abstract class BaseTicketPrinter <D> (val printer: BasePrinter) : IPrinter {

    /**
     * Subclasses lay out a whole ticket for D with the helpers below and return the resulting
     * PrintResult.
     */
    abstract fun print(data: D): PrintResult

    /**
     * Every label string in this class is resolved through this context, so the ticket follows the
     * printer's language rather than the device default.
     */
    private fun getI18NContext(): Context = printer.i18NContext

    fun printCallCode(
        ticketOrders: List<TicketOrder>,
        onlyCode: Boolean = false
    ) {
        // Each order becomes one WaitingCountInfo. The call number is the order number as text,
        // and the waiting text formats uncalledNumber into the resource string.
        val info = ticketOrders.map { order ->
            WaitingCountInfo(
                restaurantCode = order.restaurantCode,
                callNumber = order.number.toString(),
                waitingPeopleCountText = getI18NContext().getString(
                    R.string.user_ticket_waiting_count,
                    order.uncalledNumber
                )
            )
        }
        // In code-only mode each order prints as restaurantCode directly followed by the call
        // number at size 72, for example "A" and 12 give "A12". The header row and waiting table
        // are skipped.
        if (onlyCode) {
            info.forEach {
                printText(
                    "${it.restaurantCode}${it.callNumber}",
                    fontSize = 72f
                )
            }
            return
        }
        // The title pair prints once, then printWaitingCount renders the rows for all orders
        // together.
        printTwoColumns(
            arrayOf(
                getI18NContext().getString(R.string.user_ticket_call_code_title),
                getI18NContext().getString(R.string.user_ticket_waiting_count_title)
            ),
            colsWidthArr = intArrayOf(0, 10)
        )
        printWaitingCount(info)
    }

    fun printDishesSimpleFormat(order: TicketOrder) {
        // One row per non-discount product, holding the name and the count text. A null measure is
        // formatted as Measure.NORMAL.
        order.products.filter { !it.discountFlag }.forEach {
            printTwoColumns(
                arrayOf(
                    it.name,
                    asCountText(it.count, it.measure ?: Measure.NORMAL.value)
                )
            )
        }
    }

    fun printDishesSpecialFormat(ticketOrders: List<TicketOrder>) {
        // Shop blocks are separated by one empty line with none after the last, so three orders
        // get two blank lines.
        ticketOrders.forEachIndexed { index, order ->
            printShopOrders(order)
            if (index != ticketOrders.lastIndex) {
                printEmptyLine()
            }
        }
    }

    /**
     * Prints the restaurant name, the column title row, and each non-discount dish, followed by
     * optional remark and ingredient rows.
     */
    private fun printShopOrders(order: TicketOrder) {
        printText(
            order.restaurantName,
            fontSize = 28f
        )
        printThreeColumns(generateDishInfoTitle(getI18NContext()))
        val dishes = order.products.filter { !it.discountFlag }
        dishes.forEachIndexed { index, product ->
            printThreeColumns(
                generatePrintDishInfo(product, index == dishes.lastIndex),
                fontSize = 28f
            )
            // The blank outer columns with widths 3 and 12 push the remark into the middle column,
            // in a smaller font than the dish row.
            if (product.remark != null) {
                printColumns(
                    colsTextArr = arrayOf(" ", product.remark, " "),
                    colsWidthArr = intArrayOf(3, 0, 12),
                    colsAlign = arrayListOf(
                        IPrinter.Companion.AlignMode.LEFT,
                        IPrinter.Companion.AlignMode.LEFT,
                        IPrinter.Companion.AlignMode.RIGHT
                    ),
                    fontSize = 24f
                )
            }
            // The ingredients row is skipped when the ingredients are null or empty. Otherwise the
            // text is wrapped in the prefix resource string and laid out like the remark.
            if (!product.ingredients.isNullOrEmpty()) {
                printColumns(
                    colsTextArr = arrayOf(
                        " ",
                        getI18NContext().getString(R.string.user_ticket_ingredients_prefix, product.ingredients),
                        " "
                    ),
                    colsWidthArr = intArrayOf(3, 0, 12),
                    colsAlign = arrayListOf(
                        IPrinter.Companion.AlignMode.LEFT,
                        IPrinter.Companion.AlignMode.LEFT,
                        IPrinter.Companion.AlignMode.RIGHT
                    ),
                    fontSize = 24f
                )
            }
        }
    }

    /**
     * Sums the counts of non-discount products. For example, a normal item with count 3 plus a KG
     * item with count 500 gives 4.
     */
    fun getDishCount(order: TicketOrder): Int {
        var total = 0
        order.products.filter { !it.discountFlag }.forEach {
            // Dishes sold by weight count as a single dish
            val count = if (it.measure == Measure.KG.value || it.measure == Measure.G.value) {
                1
            } else {
                it.count
            }
            total += count
        }
        return total
    }

    fun printPaymentInfo(ticketData: TicketData) {
        var isPrintDiscountDivider = false
        // The VIP discount row prints only for a positive amount, shown with a leading "-".
        val isPrintGlobalDiscount = ticketData.vipLorraraDiscount > 0
        if (isPrintGlobalDiscount) {
            printTwoColumns(
                arrayOf(
                    getI18NContext().getString(R.string.user_ticket_lorrara_vip_title),
                    "-${asPriceText(ticketData.vipLorraraDiscount)}"
                )
            )
        }
        // Discount-flagged products print their useToPayCent as is, without a "-" prefix. The flag
        // records that at least one such row was printed.
        ticketData.ticketOrders.forEach { order ->
            order.products.filter { it.discountFlag }.forEach { product ->
                printTwoColumns(
                    arrayOf(
                        product.name,
                        asPriceText(product.useToPayCent)
                    )
                )
                isPrintDiscountDivider = true
            }
        }
        // The divider appears only if some discount row was printed, so a ticket without discounts
        // goes straight to the actual pay line.
        if (isPrintGlobalDiscount || isPrintDiscountDivider) {
            printOneRowSplitLine()
        }
        printTwoColumns(
            arrayOf(
                getI18NContext().getString(R.string.user_ticket_actual_pay_title),
                asPriceText(ticketData.pay)
            ),
            fontSize = 28f
        )

        // The balance section is opt-in per ticket.
        if (ticketData.printBalance) printBalance(ticketData)
    }

    /**
     * Subsidy info and the account list can both print, subsidy first. An empty account list is
     * treated like null, so nothing prints for it.
     */
    private fun printBalance(ticketData: TicketData) {
        val oldPay: OldPayInfo? = ticketData.subsidy
        val accounts: List<PayAccount>? = ticketData.accounts?.takeIf { it.isNotEmpty() }
        oldPay?.let { printOldPayInfo(it) }
        accounts?.let { printAccountsInfo(it) }
    }

    /**
     * Prints two parallel blocks: the payment rows, then a divider, the balance title and the
     * balance rows. Each block has the user row first and then one row per corporate account.
     */
    private fun printOldPayInfo(
        oldPayInfo: OldPayInfo
    ) {
        val user = oldPayInfo.user
        val corpAccounts = oldPayInfo.corp

        user?.let {
            // The user row gets "┣ " when corporate rows follow and "┗ " when it is the only row.
            val prefix = obtainUserAccountPrefix(corpAccounts)
            val userName = getI18NContext().getString(R.string.user_ticket_personal_pay_title)
            printTwoColumns(
                obtainAccountColumn(
                    prefix = prefix,
                    accountName = userName,
                    amountText = asPriceText(user.pay)
                )
            )
        }
        corpAccounts?.forEachIndexed { idx, account ->
            printTwoColumns(
                obtainAccountColumn(
                    prefix = obtainPrefixByIndexInList(idx, corpAccounts),
                    accountName = account.subsidyName ?: getI18NContext().getString(R.string.user_ticket_actual_corp_pay_default_title),
                    amountText = asPriceText(account.pay)
                )
            )
        }
        // The divider and balance title print even when the user and corporate accounts are both
        // null.
        printOneRowSplitLine()
        printTwoColumns(
            arrayOf(getI18NContext().getString(R.string.user_ticket_balance_title), "")
        )
        user?.let {
            val prefix = obtainUserAccountPrefix(corpAccounts)
            val userName = getI18NContext().getString(R.string.user_ticket_personal_balance_title)
            printTwoColumns(
                obtainAccountColumn(
                    prefix = prefix,
                    accountName = userName,
                    amountText = asPriceText(user.balance)
                )
            )
        }
        corpAccounts?.forEachIndexed { idx, account ->
            printTwoColumns(
                obtainAccountColumn(
                    prefix = obtainPrefixByIndexInList(idx, corpAccounts),
                    accountName = account.subsidyName ?: getI18NContext().getString(R.string.user_ticket_actual_corp_pay_default_title),
                    amountText = asPriceText(account.balance)
                )
            )
        }
    }

    /**
     * Amounts print for every account. The balance block prints only if at least one account has a
     * non-null balance.
     */
    private fun printAccountsInfo(accounts: List<PayAccount>) {
        accounts.forEachIndexed { idx, account ->
            printTwoColumns(
                obtainAccountColumn(
                    prefix = obtainPrefixByIndexInList(idx, accounts),
                    accountName = account.name,
                    amountText = asPriceText(account.amount.amount)
                )
            )
        }
        if (accounts.all { it.balance == null }) return

        printOneRowSplitLine()
        printTwoColumns(
            arrayOf(getI18NContext().getString(R.string.user_ticket_balance_title), "")
        )
        // Prefixes are computed on the filtered list, so the last account with a balance gets "┗
        // ". For example, with A having a balance and B none, only A prints, with "┗ ". The filter
        // also guarantees balance is non-null for the !! below.
        accounts.filter { it.balance != null }.let { list ->
            list.forEachIndexed { idx, account ->
                printTwoColumns(
                    obtainAccountColumn(
                        prefix = obtainPrefixByIndexInList(idx, list),
                        accountName = account.name,
                        amountText = asPriceText(account.balance!!.amount)
                    )
                )
            }
        }
    }

    /**
     * Joins the tree prefix and the name into the left column, with the amount in the right
     * column.
     */
    private fun obtainAccountColumn(
        prefix: String,
        accountName: String,
        amountText: String,
    ): Array<String> {
        return arrayOf(prefix + accountName, amountText)
    }

    private fun obtainUserAccountPrefix(corpAccounts: List<OldPayAccount>?): String {
        return if (corpAccounts.isNullOrEmpty()) {
            COLUMN_NO_MORE_PREFIX
        } else {
            COLUMN_HAS_MORE_PREFIX
        }
    }

    /**
     * For a list of three, indexes 0 and 1 get "┣ " and index 2 gets "┗ ".
     */
    private fun <T> obtainPrefixByIndexInList(idx: Int, list: List<T>): String {
        return if (idx == list.lastIndex) {
            COLUMN_NO_MORE_PREFIX
        } else {
            COLUMN_HAS_MORE_PREFIX
        }
    }

    fun printOrderInfo(orderTime: Long, orderNo: String?) {
        // The order time is epoch milliseconds formatted by formatTime. The order number line
        // prints only when it is non-null.
        printText(getI18NContext().getString(R.string.user_ticket_create_order_time_title, formatTime(orderTime)))
        orderNo?.let {
            printText(getI18NContext().getString(R.string.user_ticket_order_no_title, it))
        }
    }

    fun printBarCode(ticketData: TicketData) {
        // Barcodes print only when the ticket asks for them, one per order. Orders with an empty
        // barCode are skipped.
        if (!ticketData.isBarCode) return
        ticketData.ticketOrders.forEach {
            if (it.barCode.isNotEmpty()) {
                // This single-argument call resolves to the override below, with the remaining
                // arguments taken from IPrinter's defaults.
                printBarCode(it.barCode)
            }
        }
    }

    /**
     * Builds a new formatter on each call and uses the default locale and time zone.
     */
    private fun formatTime(time: Long): String {
        return SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(Date(time))
    }

    companion object{
        /**
         * The two prefixes draw a tree down the left column: "┣ " for rows with more below, "┗ "
         * for the last row.
         */
        const val COLUMN_NO_MORE_PREFIX = "┗ "
        const val COLUMN_HAS_MORE_PREFIX = "┣ "

        const val DISH_DESCRIBE_ONE_LINE_MAX_COUNT = 28
    }
    /**
     * From here on, each IPrinter method forwards its arguments unchanged to the wrapped printer.
     */
    override fun cutPaper() {
        printer.cutPaper()
    }

    override fun finishPrintTicket() {
        printer.finishPrintTicket()
    }

    /**
     * Status comes straight from the printer, and any SdkException it throws propagates to the
     * caller.
     */
    @Throws(SdkException::class)
    override fun getStatus(): PrinterStatus {
        return printer.getStatus()
    }

    override fun isSmallPrinter(): Boolean {
        return printer.isSmallPrinter()
    }

    override fun obtainPrintResult(): PrintResult {
        return printer.obtainPrintResult()
    }

    override fun printBarCode(
        barcodeString: String, size: Size?,
        alignMode: IPrinter.Companion.AlignMode,
        barType: IPrinter.Companion.BarType,
        barTextPosition: IPrinter.Companion.BarTextPosition
    ) {
        printer.printBarCode(barcodeString, size, alignMode, barType, barTextPosition)
    }

    override fun printBitmap(bitmap: Bitmap) {
        printer.printBitmap(bitmap)
    }

    override fun printColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray,
        colsAlign: ArrayList<IPrinter.Companion.AlignMode>,
        fontSize: Float,
        fontStyle: IPrinter.Companion.FontStyle?
    ) {
        printer.printColumns(colsTextArr, colsWidthArr, colsAlign, fontSize, fontStyle)
    }

    override fun printEmptyLine(count: Int) {
        printer.printEmptyLine(count)
    }

    override fun printOneRowSplitLine(fontSize: Float) {
        printer.printOneRowSplitLine(fontSize)
    }

    override fun printResource(resId: Int, alignMode: IPrinter.Companion.AlignMode) {
        printer.printResource(resId, alignMode)
    }

    override fun printText(
        content: String,
        fontSize: Float,
        alignMode: IPrinter.Companion.AlignMode,
        fontStyle: IPrinter.Companion.FontStyle?
    ) {
        printer.printText(content, fontSize, alignMode, fontStyle)
    }

    override fun printThreeColumns(
        colsTextArr: Array<String>,
        colsWidthArr: IntArray,
        fontSize: Float
    ) {
        printer.printThreeColumns(colsTextArr, colsWidthArr, fontSize)
    }

    override fun printTwoColumns(colsTextArr: Array<String>, colsWidthArr: IntArray, fontSize: Float) {
        printer.printTwoColumns(colsTextArr, colsWidthArr, fontSize)
    }

    override fun printTwoRowSplitLine(fontSize: Float) {
        printer.printTwoRowSplitLine(fontSize)
    }

    override fun printWaitingCount(content: List<WaitingCountInfo>) {
        printer.printWaitingCount(content)
    }

    @Throws(SdkException::class)
    override fun sendRAWData(data: ByteArray) {
        printer.sendRAWData(data)
    }

    override fun setAlignment(alignMode: IPrinter.Companion.AlignMode) {
        printer.setAlignment(alignMode)
    }

    override fun setFontSize(fontSize: Float) {
        printer.setFontSize(fontSize)
    }

    override fun setFontStyle(fontStyle: IPrinter.Companion.FontStyle) {
        printer.setFontStyle(fontStyle)
    }

    /**
     * Forwarded as is. Calling it before the section helpers is left to the subclass's print.
     */
    override fun startPrintTicket() {
        printer.startPrintTicket()
    }
}
