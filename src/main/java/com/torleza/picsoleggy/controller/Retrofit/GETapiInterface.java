/*
 * Declares the Retrofit GET endpoints the app reads from. Retrofit.create turns the interface into
 * a working object. Each path has no leading slash, so it resolves against the base URL of the
 * Retrofit instance from NetworkClient.getClient. Calling a method only builds a Call. Nothing is
 * sent until the caller runs execute or enqueue, and then Gson maps the reply onto the declared
 * model class.
 */
package com.torleza.picsoleggy.controller.Retrofit;

import com.torleza.picsoleggy.Model.FAQModel;
import com.torleza.picsoleggy.Model.GETTIDresponse;
import com.torleza.picsoleggy.Model.GetAmtResponseModel;
import com.torleza.picsoleggy.Model.GetCHNModel;
import com.torleza.picsoleggy.Model.GetmaterialArray;
import com.torleza.picsoleggy.Model.HandbillsResponse;
import com.torleza.picsoleggy.Model.OrderStatusArray;
import com.torleza.picsoleggy.Model.OrderSummaryModel;
import com.torleza.picsoleggy.Model.PaymentMISResponseModel;
import com.torleza.picsoleggy.Model.ProductArtworkModel;
import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.AllTestsProfilePOPProfile;
import com.torleza.picsoleggy.Model.TemplateResponse;
import com.torleza.picsoleggy.Model.TestKnowledgeModel;
import com.torleza.picsoleggy.Model.response.AddonResponseModel;
import com.torleza.picsoleggy.Model.response.GetFeedbackResponseModel;
import com.torleza.picsoleggy.Model.response.GetVersionResponseModel;
import com.torleza.picsoleggy.Model.response.MISResponseModel;
import com.torleza.picsoleggy.Model.response.MappedStaffResponseModel;
import com.torleza.picsoleggy.Model.response.ProfileResponseModel;
import com.torleza.picsoleggy.Model.response.TestDetailResponse;
import com.torleza.picsoleggy.Model.response.VideoLangaugesResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GETapiInterface {

    @GET("order.svc/url_link")
    Call<ProductArtworkModel> getArtwork();

    @GET("{clientid}")
    Call<AddonResponseModel> getaddondetails(@Path("clientid") String clientid);

    @GET("PICKSO/api/DACSPPData/Getfeedbackdata/{type}")
    Call<GetFeedbackResponseModel> getlist(@Path("type") String type);


    /**
     * Only ID and Date are placeholders; every other segment, including the long literal segment,
     * is sent exactly as written.
     */
    @GET("REPORT.svc/getresults/68rbZ40eNeRephUzIDTos9SsQIm4mHlT3lCNnqI)Ivk=/CHN/{ID}/{Date}/key/value ")
    Call<GetCHNModel> getCHN(@Path("ID") String ID, @Path("Date") String Date);

    @GET("MASTER.svc/{type}/DynamicFaq")
    Call<FAQModel> getFAQ(@Path("type")String type);

    @GET("COMMON.svc/Details")
    Call<TestKnowledgeModel> gettestdata();

    /**
     * The fixed leading segment is part of the path, so SourceCode lands in the third segment,
     * just before getlmeproducts.
     */
    @GET("68rbZ40eNeRephUzIDTos9SsQIm4mHlT3lCNnqI)Ivk=/ALL/{SourceCode}/getlmeproducts")
    Call<AllTestsProfilePOPProfile> getRates(@Path("SourceCode") String SourceCode);

    @GET("PICKSO/api/MaterialMaster/leggy/leggy")
    Call<GetmaterialArray> getmaterialdata();

    /**
     * The key travels as an apiKEY request header while the client id goes in the path; Retrofit
     * leaves a header off when its value is null.
     */
    @GET("PICKSO/api/DACSPPData/GetmyprofileV2/{clientid}")
    Call<ProfileResponseModel> getdetails(@Header("apiKEY") String apiKEY, @Path("clientid") String clientid);

    @GET("Login/GetVersion")
    Call<GetVersionResponseModel> getVersiondetails();

    @GET("PICKSO/api/Payment/PayableAmount")
    Call<GetAmtResponseModel> getAmount(@Header("clientID") String ClientID, @Header("apiKEY") String APiKey);

    /**
     * Client id, key and TSP go as headers and the int amount becomes a path segment, so an Amount
     * of 500 produces .../generatetid/500.
     */
    @GET("PICKSO/api/Payment/generatetid/{Amount}")
    Call<GETTIDresponse> GetTID(@Header("clientID") String ClientID, @Header("apiKEY") String APiKey, @Header("TSP") String TSP, @Path("Amount") int Amount);

    @GET("PICKSO/api/order/GetOrder/{clientid}")
    Call<OrderStatusArray> getOrderStatus(@Path("clientid") String clientid);

    @GET("Persuasion/Gethandbills")
    Call<TemplateResponse> getTemplate();

    @GET("BDN/api/Persuasion/GethandbillsofCustomer/{user}")
    Call<HandbillsResponse> gethandbills(@Path("user") String user);

    /**
     * from and to are URL-encoded into two segments ahead of the fixed LeggyAPP segment.
     */
    @GET("PICKSO/api/Payment/TransactionDetails/{from}/{to}/LeggyAPP")
    Call<PaymentMISResponseModel> getPaymentMIS(@Header("clientID") String ClientID, @Header("apiKEY") String APiKey,
                                                @Path("from") String from, @Path("to") String to);

    @GET("All/TestDetails")
    Call<TestDetailResponse> gettestdetails();

    @GET("PICKSO/api/order/GetOrderSummary/{materialid}")
    Call<OrderSummaryModel> getOrderSummary(@Path("materialid") String materialid);

    @GET("B2B/COMMON.svc/Showlang")
    Call<VideoLangaugesResponseModel> getVideoLanguages();

    @GET("ClientMerge/GetMappedStaffToPin/{Pincode}")
    Call<MappedStaffResponseModel> getMappedStaffEcode(@Path("Pincode") String Pincode);

    /**
     * Unlike getdetails, the key here is a path segment rather than a header, so it appears in the
     * request URL itself.
     */
    @GET("{apikey}/{clientid}/ENTEREDDATA")
    Call<MISResponseModel> getAllMISDATA(@Path("apikey") String apikey, @Path("clientid") String clientid);



}
