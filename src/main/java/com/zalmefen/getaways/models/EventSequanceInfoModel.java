/*
 * Holds two process-wide counters in static fields, an event sequence number and a screen sequence
 * number, read and written only through static accessors; both start at 0 and nothing synchronizes
 * access.
 */
package com.zalmefen.getaways.models;

/**
 * The type Event sequence info model.
 */
public class EventSequanceInfoModel {

   private static int sequence_no ;
   private static int screen_sequence_number ;

    public static int getSequence_no() {
        return sequence_no;
    }

    public static void setSequence_no(int sequence_no) {
        EventSequanceInfoModel.sequence_no = sequence_no;
    }

    public static int getScreen_sequence_number() {
        return screen_sequence_number;
    }

    public static void setScreen_sequence_number(int screen_sequence_number) {
        EventSequanceInfoModel.screen_sequence_number = screen_sequence_number;
    }
}
