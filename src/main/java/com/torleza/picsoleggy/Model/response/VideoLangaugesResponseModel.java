package com.torleza.picsoleggy.Model.response;

/**
 * Reply of the video-language list; no caller reads it.
 */
public class VideoLangaugesResponseModel {

}
