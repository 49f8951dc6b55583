/*
 * Holds endpoint strings as named fields: a full base address, a notification host, short relative
 * paths, and long values that each join one of two fixed hexadecimal prefixes to a service path.
 * Every member is a var on a Kotlin object, so there is one shared instance, created on first
 * access, and any assignment changes the value for every later reader.
 */
package com.torleza.picsoleggy.utils

object URLs {
    /**
     * Cloud_base ends with a slash and OTP, Response and PICKSO_API do not begin with one, so
     * Cloud_base + OTP puts exactly one slash between "v1" and "PICKSO".
     */
    var Cloud_base =
        "https://api.labportal.example/v1/"
    var NotificationAPI = "https://fcm.googleapis.com/"
    /**
     * OTP and Response both start with the PICKSO_API text and end with a slash, leaving room for
     * a segment the caller appends.
     */
    var OTP = "PICKSO/api/Login/GetOTP/"
    var Response =
        "PICKSO/api/Login/VerifyOTP/"
    var PICKSO_API = "PICKSO/api/"

    /**
     * Of these three paths, ENTERDATA alone begins with a slash, while EnteredData ends with one.
     */
    var POST_REGISTER = "Booking/PostRegister"
    var EnteredData = "EnteredData/GetData/"
    var ENTERDATA = "/ENTERDATA"
    /**
     * The first 64 characters of the prefix are shared by every long value here, but the last 32
     * differ between this group of four and the group starting at count, so only the suffix path
     * tells fields within one group apart.
     */
    var allTestsProfilePOP_URL =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79" +
                "B2B/MASTER.svc/68rbZ40eNeRephUzIDTos9SsQIm4mHlT3lCNnqI)Ivk=/ALL/getproducts"

    var profiledetails =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79" +
                "PICKSO/api/Login/GetLeggyRate/"
    var Updateprofile =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79" +
                "PICKSo/api/Login/UpdateLeggyDiscount"

    var Firebase =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79" +
                "B2B/COMMON.svc/Mapping"

    //------------ REST Others
    var count =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/"
    var deleteWOE =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/wodelete"
    var sendGeoLocation =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "COMMON.svc/litelog"
    /**
     * getData uses lowercase "wo.svc/", and Kotlin string comparison is case-sensitive, so it does
     * not equal count.
     */
    var getData =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "wo.svc/"
    /**
     * getAllTests has the same suffix as allTestsProfilePOP_URL but the second prefix, so the two
     * strings differ.
     */
    var getAllTests =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "MASTER.svc/68rbZ40eNeRephUzIDTos9SsQIm4mHlT3lCNnqI)Ivk=/ALL/getproducts"
    var spinnerBrandName =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/68rbZ40eNeRephUzIDTos9SsQIm4mHlT3lCNnqI)Ivk=/B2B01/B2BAPP/getwomaster"
    var addrecheckWOE =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/postaddrecheck"

    /**
     * count, scanBarcodeWithValidation, getPartientDetailsList, addTestsUsingBarcode, checkBarcode
     * and getBCTforSummary hold identical text ending at "WO.svc/", so callers must append the
     * operation, and reassigning one leaves the rest unchanged.
     */
    var scanBarcodeWithValidation =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/"
    var finalWorkOrderEntry =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/postworkorder"
    /**
     * finalWorkOrderEntryNew has the same text as finalWorkOrderEntry, but each is its own var.
     */
    var finalWorkOrderEntryNew =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/postworkorder"


    var Test_descrtiption =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "ORDER.svc/"
    var feedback =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "master.svc/Feedback"
    /**
     * Like Test_descrtiption, SOURCEils stops at a service name and a slash, so it is incomplete
     * until a segment is appended.
     */
    var SOURCEils =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "MASTER.svc/"
    var RateCal =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "COMMON.svc/ratecal"
    var WORKoRDEReNTRYfIRSTpAGE =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "REPORT.svc/getresults/"
    var getPartientDetailsList =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/"
    var addTestsUsingBarcode =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/"
    var checkBarcode =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/"
    var getBCTforSummary =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "WO.svc/"
    /**
     * ResultLIVE equals WORKoRDEReNTRYfIRSTpAGE without the trailing slash.
     */
    var ResultLIVE =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "REPORT.svc/getresults"

    // --------RECEIPT
    var Receipt_mail =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "REPORT.svc/receiptmail"

    // --------trackbarcode
    var trackbarcode =
        "639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050" +
                "REPORT.svc/trackBarcode"

}
