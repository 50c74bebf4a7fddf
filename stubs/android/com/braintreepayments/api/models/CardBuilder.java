// Stand-in for Braintree Android SDK v3 CardBuilder: the card fields handed to Card.tokenize.
package com.braintreepayments.api.models;

public class CardBuilder {
    private String cardNumber;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;
    private String postalCode;

    public CardBuilder cardNumber(String number) { this.cardNumber = number; return this; }
    public CardBuilder expirationMonth(String month) { this.expirationMonth = month; return this; }
    public CardBuilder expirationYear(String year) { this.expirationYear = year; return this; }
    public CardBuilder cvv(String cvv) { this.cvv = cvv; return this; }
    public CardBuilder postalCode(String postalCode) { this.postalCode = postalCode; return this; }

    public String getCardNumber() { return cardNumber; }
    public String getExpirationMonth() { return expirationMonth; }
    public String getExpirationYear() { return expirationYear; }
    public String getCvv() { return cvv; }
    public String getPostalCode() { return postalCode; }
}
