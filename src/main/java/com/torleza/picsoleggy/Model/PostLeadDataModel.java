package com.torleza.picsoleggy.Model;

/**
 * Request body of the promo order post; no caller fills it.
 */
public class PostLeadDataModel {

}
