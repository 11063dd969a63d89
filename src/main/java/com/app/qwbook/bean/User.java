/*
 * Logged-in user as AppUtils saves it under user_info; App reads its token back at startup.
 */
package com.app.qwbook.bean;

public class User {
    public String token;
    public String nickname;
    public String avatar;
    public String invite_reg_num;
    public String surplus_ticket;
    public int balance;
    public int identity;
    public String expire_time;
    public int vote_num;
    public int comment_num;
    public int star_num;
    public boolean is_sign;
}
