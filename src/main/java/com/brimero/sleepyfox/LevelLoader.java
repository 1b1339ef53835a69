/*
 * Reads a text asset line by line, takes the space-separated integers after each '=' and groups
 * them four at a time into Record objects kept in order. fieldIndex carries over between lines and
 * between calls, so a record can be finished on a later line. Records from every load call
 * accumulate, and size and getRecord read them back.
 */
package com.brimero.sleepyfox;

import android.content.Context;

import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class LevelLoader {
    public class Record {
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;

        /**
         * Indexes outside 0 to 3 are ignored.
         */
        public void setValue (int index, int value){
            if (index==0) first = value;
            if (index==1) second = value;
            if (index==2) third = value;
            if (index==3) fourth = value;
        }
    }

    private Array<Record> records = new Array<Record>();
    private int fieldIndex = 0;

    // Space-separated values, four per record; a record may span several lines.
    private void parseValues(int start, int end, String line){
        int startNext = start;
        for (int i = start; i <end ; i++) {
            if ((line.charAt(i)==' ')){
                if (fieldIndex==0) records.add(new Record());
                records.get(records.size-1).setValue(fieldIndex,
                                Integer.parseInt(line.substring(startNext,i)));
                fieldIndex++;
                if (fieldIndex > 3) fieldIndex = 0;
                startNext = i+1;
            }
        }
    }

    public int size(){
        return records.size;
    }

    public Record getRecord(int index){
        return records.get(index);
    }

    public void load (Context ctx, String filename) {
        String str;
        BufferedReader is = null;
        try {
            is = new BufferedReader(new InputStreamReader(ctx.getAssets().open(filename), "UTF-8"));
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }
        // If the asset cannot be opened, nothing is parsed and the records stay as they were.
        if (is == null) {
            return;
        }

        try {
            while ((str = is.readLine()) != null) {
                // The added space ends the last value, since parseValues stores a token only when
                // it reaches a space; for example "a = 1 2 3 4" yields one record holding 1, 2, 3,
                // 4.
                str +=' ';
                // values start two characters after '='
                for (int i = 0; i <str.length() ; i++) {
                    if (str.charAt(i)=='='){
                        parseValues(i+2,str.length(),str);
                        break;
                    }
                }
            }
        } catch(IOException e){
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
