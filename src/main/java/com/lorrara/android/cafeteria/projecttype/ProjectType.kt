package com.lorrara.android.cafeteria.projecttype

/**
 * The apps built on the cafeteria libraries: how each names itself to the IoT platform and which
 * devices it has built in.
 */
enum class ProjectType(
    val clientName: String,
    val iotDeviceType: String,
    val builtInDeviceList: List<BuiltInDevice>,
) {
    CafeteriaPOS("CafeteriaPOS", "cafeteriaPos", listOf(BuiltInDevice.Printer)),
    WallApp("WallApp", "wallApp", emptyList()),
    SmartTable("SmartTable", "smartTable", emptyList()),
    CafeteriaVMSunmi("CafeteriaVMSunmi", "vendingMachine", listOf(BuiltInDevice.Printer)),
    CafeteriaVMRockchip("CafeteriaVMRockchip", "vendingMachine", emptyList()),
    Closet("Closet", "closet", emptyList()),
    MctMobile("MctMobile", "mctMobile", listOf(BuiltInDevice.Printer));

    /** A device inside the terminal, named as the IoT platform knows it. */
    enum class BuiltInDevice(val iotBuildInDeviceName: String) {
        Printer("builtInPrinter"),
    }
}
