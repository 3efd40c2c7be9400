/*
 * Wraps one string, ticket_switch; the constructor sets it and setTicket_switch can replace it.
 */
package com.evbevia.shop.bean;

public class OpenidEventBus {
    private String ticket_switch;
    public OpenidEventBus(String ticket_switch) {
        this.ticket_switch = ticket_switch;
    }

    public String getTicket_switch() {
        return ticket_switch;
    }

    public void setTicket_switch(String code) {
        this.ticket_switch = code;
    }
}
