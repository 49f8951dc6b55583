/*
 * Declares the Retrofit POST endpoints for OTP login, orders, leads, feedback, billing reports,
 * document upload, videos and notifications. Each method builds a Call whose @Body object Gson
 * serializes to JSON, or a multipart form for the upload. The reply is mapped onto the declared
 * response model once the caller runs execute or enqueue. Paths resolve against the base URL the
 * caller passed to NetworkClient.getClient when building the Retrofit instance this interface is
 * created from.
 */
package com.torleza.picsoleggy.controller.Retrofit;

import com.google.gson.JsonObject;
import com.torleza.picsoleggy.Model.AxisRequestModel;
import com.torleza.picsoleggy.Model.AxisResponseModel;
import com.torleza.picsoleggy.Model.BillingMISRequestModel;
import com.torleza.picsoleggy.Model.BillingSummaryRequestModel;
import com.torleza.picsoleggy.Model.CHNPostDataModel;
import com.torleza.picsoleggy.Model.FeedbackResponseModel;
import com.torleza.picsoleggy.Model.FeedbackrequestModel;
import com.torleza.picsoleggy.Model.FirebaseModel;
import com.torleza.picsoleggy.Model.GetMaterialModel;
import com.torleza.picsoleggy.Model.GetOTPRequestModel;
import com.torleza.picsoleggy.Model.GetOTPResponseModel;
import com.torleza.picsoleggy.Model.GetVideoLanguageWiseRequestModel;
import com.torleza.picsoleggy.Model.GetmaterialArray;
import com.torleza.picsoleggy.Model.LeadChannelRespModel;
import com.torleza.picsoleggy.Model.LeadDataResponseModel;
import com.torleza.picsoleggy.Model.LeadPurposeResponseModel;
import com.torleza.picsoleggy.Model.LeadRequestModel;
import com.torleza.picsoleggy.Model.MyPickupRequestModel;
import com.torleza.picsoleggy.Model.OTPVerifyRequestModel;
import com.torleza.picsoleggy.Model.PostLeadDataModel;
import com.torleza.picsoleggy.Model.PostTokennModel;
import com.torleza.picsoleggy.Model.RequestOTPModel;
import com.torleza.picsoleggy.Model.SSLRequestModel;
import com.torleza.picsoleggy.Model.SSLResponseModel;
import com.torleza.picsoleggy.Model.TokenResponseeModel;
import com.torleza.picsoleggy.Model.TrackResponseModel;
import com.torleza.picsoleggy.Model.TrackUserActivityRequestModel;
import com.torleza.picsoleggy.Model.response.BillingMISResponseModel;
import com.torleza.picsoleggy.Model.response.BillingSummaryResponseModel;
import com.torleza.picsoleggy.Model.response.CHNResponseModel;
import com.torleza.picsoleggy.Model.response.CommonPOSTResponseModel;
import com.torleza.picsoleggy.Model.response.Firebaseresponse;
import com.torleza.picsoleggy.Model.response.ImageUploadResponseModel;
import com.torleza.picsoleggy.Model.response.LeadResponseModel;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;
import com.torleza.picsoleggy.Model.response.MyPickupResponseModel;
import com.torleza.picsoleggy.Model.response.Postorder_Req;
import com.torleza.picsoleggy.Model.response.VideosResponseModel;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.NotificationResponseModel;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.SendNotificationPostModel;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface POSTapiInterface {

    @POST("B2B/COMMON.svc/Mapping")
    Call<Firebaseresponse> PostNotificationTokenAPI(@Body FirebaseModel firebaseModel);

    @POST("ORDER.svc/PostorderdataPromo")
    Call<LeadDataResponseModel> PostdataLead(@Body PostLeadDataModel postLeadDataModel);

    @POST("B2B/REPORT.svc/postchnupdate")
    Call<CHNResponseModel> PostCHN(@Body CHNPostDataModel chnPostDataModel);

    @POST("commonservices/LeadPurpose")
    Call<LeadPurposeResponseModel> getLeadPurpose();

    @POST("commonservices/LeadChannel")
    Call<LeadChannelRespModel> getLeadChannel();

    @POST("bookingmaster/lead")
    Call<LeadResponseModel> PostLead(@Body LeadRequestModel leadRequestModel);

    @POST("PICKSO/api/Login/GetOTP")
    Call<GetOTPResponseModel> getOTP(@Body GetOTPRequestModel getOTPRequestModel);

    @POST("PICKSO/api/Login/VerifyOTP")
    Call<Login_reponse_model> VeriyOTP(@Body OTPVerifyRequestModel otpVerifyRequest);

    @POST("PICKSO/api/DACSPPData/GETPICKUPSUMMARY")
    Call<MyPickupResponseModel> getPickup(@Body MyPickupRequestModel myPickupRequestModel);

    /**
     * Gson serializes the list as a JSON array of material objects. The reply is kept as a raw
     * JsonObject, so callers read its fields by name instead of through a model class.
     */
    @POST("pickso/api/order/CreateOrder")
    Call<JsonObject> Postorders(@Body ArrayList<GetMaterialModel> materialArray);

    @POST("PICKSO/api/LMETracking/orderdetails")
    Call<GetmaterialArray> Postorderdetail(@Body Postorder_Req postorder_req_list);

    @POST("PICKSO/api/DACSPPData/Postfeedback")
    Call<FeedbackResponseModel> getFeeback(@Body FeedbackrequestModel feedbackrequestModel);

    /**
     * The leading slash makes this path resolve from the host root and drops any path segments of
     * the base URL. For example, a base URL whose path is /x/ still yields
     * /api/CommonServices/Appuser on the same host.
     */
    @POST("/api/CommonServices/Appuser")
    Call<TrackResponseModel> LogUser(@Body TrackUserActivityRequestModel trackUserActivityRequestModel);

    @POST("COMMON.svc/otp")
    Call<CommonPOSTResponseModel> RequestForOTPAPI(@Body RequestOTPModel requestForOTPBody);

    @POST("COMMON.svc/SSLKey")
    Call<SSLResponseModel> GetSSLToken(@Body SSLRequestModel sslRequestBody);

    @POST("COMMON.svc/Token")
    Call<TokenResponseeModel> GetToken(@Body PostTokennModel PostTokenBody);

    @POST("PICKSO/api/DACSPPData/BilledDatewise")
    Call<BillingSummaryResponseModel> getSummary(@Body BillingSummaryRequestModel billingSummaryRequest);

    /**
     * This path has no prefix, so it hits BilledData directly under the base URL. getTID posts to
     * the PICKSO-prefixed BilledData path instead and expects a different response model.
     */
    @POST("BilledData")
    Call<BillingMISResponseModel> getMIS(@Body BillingMISRequestModel billingMISRequestModel);
    @POST("PICKSO/api/DACSPPData/BilledData")
    Call<AxisResponseModel> getTID(@Body AxisRequestModel axisRequestModel);

    /**
     * Sends multipart/form-data. The unnamed part must be a MultipartBody.Part carrying its own
     * field name and file name, and each named RequestBody becomes a form field such as CLIENT_ID.
     */
    @Multipart
    @POST("PICKSO/api/DataSheetUpload/Documentuplaod")
    Call<ImageUploadResponseModel> uploadImage(@Part MultipartBody.Part file,
                                               @Part("CLIENT_ID") RequestBody clientID, @Part("MOBILE") RequestBody mobile, @Part("TYPE") RequestBody type,
                                               @Part("ENTRYBY") RequestBody entryby);

    @POST("B2B/COMMON.svc/Showvideo")
    Call<VideosResponseModel>getVideobasedOnLanguage(@Body GetVideoLanguageWiseRequestModel getVideoLanguageWiseRequestModel);

    /**
     * The path is relative, so it reaches fcm/send only under the base URL the calling client was
     * built with. Gson serializes the notification model as the JSON body.
     */
    @POST("fcm/send")
    Call<NotificationResponseModel> SendChatNotification(@Body SendNotificationPostModel body);

}
