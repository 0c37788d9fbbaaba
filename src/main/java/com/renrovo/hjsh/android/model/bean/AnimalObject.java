/*
 * Pairs a name and a type string, both set by the only constructor and still publicly
 * reassignable.
 */
package com.renrovo.hjsh.android.model.bean;

public class AnimalObject {

    public String name;
    public String type;

    public AnimalObject(String name,String type){
        this.name = name;
        this.type = type;
    }
}
