/*
 * Mutable holder of app configuration values: serving size defaults to 10, minimum age to 0, and
 * every string field starts empty until callers assign it.
 */
package com.torvodor.app.types;

public class ApplicationConfigurationValues {
    public float appDefaultServingSize = 10f;
    public int appMinimumAge = 0;
    public String appProductStandardNumber = "";
    public String appRegistrationNumber = "";
    public String newYuApiKey = "";
    public String newYuDomain = "";
    public String newYuGateway = "";
    public String newYuShareUrl = "";
    public String newYuUrl = "";
    public String oneStepAudience = "";
    public String oneStepBaseUrl = "";
    public String oneStepIssuer = "";
    public String oneStepSubject = "";
}
