/*
 * Read-only worker record filled from JSON replies: it has getters only, and unlike Order it is
 * not Serializable, so it cannot go into an intent extra as it stands. Most values are strings,
 * including ids, coordinates and money amounts, while id, jiedan and orderPush are ints that read
 * as 0 when absent.
 */
package com.mp.subeiwoker.entity;

import java.util.List;

/**
 * Worker account, as the login/register replies and user/info return it.
 */
public class User {

    private int id;
    private String name;
    private String tel;
    private String images;
    private String password;
    private String token;
    private String headurl;
    private String emTel;
    private String level;
    private String address;
    private String provinceId;
    private String cityId;
    private String countryId;
    /**
     * lat and lng are strings here, so turning them into numbers is up to the reader and can fail
     * on empty or malformed text.
     */
    private String lat;
    private String lng;
    private String verification;
    private String cardFront;
    private String cardBack;
    private String bond;
    private String balance;
    private String payPassword;
    private String aliUserId;
    private String aliNick;
    private String aliAvatar;
    private String appOpenid;
    private String wxNick;
    private String wxAvatar;
    /**
     * Primitive ints: a missing key and an explicit 0 look the same.
     */
    private int jiedan;
    private int orderPush;
    private String andCou;
    private String iosCou;
    /**
     * Each of these three lists is null when its key is missing from the reply, so check for null
     * before iterating.
     */
    private List<WorkerClassify> workerCategories;
    private List<WorkArea> workerCountries;
    private List<WorkerSkill> workerCertificates;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getImages() {
        return images;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getEmTel() {
        return emTel;
    }

    public String getLevel() {
        return level;
    }

    public String getAddress() {
        return address;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getVerification() {
        return verification;
    }

    public String getCardFront() {
        return cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public String getBond() {
        return bond;
    }

    public String getBalance() {
        return balance;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public String getAliNick() {
        return aliNick;
    }

    public String getAliAvatar() {
        return aliAvatar;
    }

    public String getAppOpenid() {
        return appOpenid;
    }

    public String getWxNick() {
        return wxNick;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public int getJiedan() {
        return jiedan;
    }

    public int getOrderPush() {
        return orderPush;
    }

    public String getAndCou() {
        return andCou;
    }

    public String getIosCou() {
        return iosCou;
    }

    public List<WorkerClassify> getWorkerCategories() {
        return workerCategories;
    }

    public List<WorkArea> getWorkerCountries() {
        return workerCountries;
    }

    public List<WorkerSkill> getWorkerCertificates() {
        return workerCertificates;
    }
}
