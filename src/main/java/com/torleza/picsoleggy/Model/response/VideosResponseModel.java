package com.torleza.picsoleggy.Model.response;

/**
 * Reply of the language-wise video list; no caller reads it.
 */
public class VideosResponseModel {

}
