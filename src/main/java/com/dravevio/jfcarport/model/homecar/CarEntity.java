/*
 * Plain data holder for one car entry, every field a public string.
 */
package com.dravevio.jfcarport.model.homecar;

public class CarEntity {
    public String brand;
    public String carThumbPic;
    public String id;
    public String model;
    public String output;
    public String plateNumber;
    public String rent;
}
