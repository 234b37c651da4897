/*
 * Groups the pieces of one bill into a single Serializable object: distributor details from
 * DistributorResult.Data, the ordered items, and the stock, stock-group and discounted-product
 * lists. No field has an initializer, so every getter returns null until its setter runs. Lists
 * are passed in and out by reference.
 */
package com.obbeza.rcmbusiness.pojo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class DisplayWallBill implements Serializable
{
    /**
     * CopyOnWriteArrayList copies its array on each write, so iterating while items are added
     * never throws ConcurrentModificationException. Instead, the iterator keeps the older
     * snapshot.
     */
    private CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList;
    /**
     * DistributorResult.Data is an inner class, so writing this object with Java serialization
     * also writes the enclosing DistributorResult.
     */
    private DistributorResult.Data                                      distributorDetail;
    private CopyOnWriteArrayList<DistributorStockOrderedItem>                   orderItemList;
    private CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList>stockGroupList;
    private CopyOnWriteArrayList<DistributorStockResult.Stock>                  stockList;
    
    public CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> getDiscountedProductList()
    {
        return discountedProductList;
    }

    public DistributorResult.Data getDistributorDetail()
    {
        return distributorDetail;
    }

    public CopyOnWriteArrayList<DistributorStockOrderedItem> getOrderItemList()
    {
        return orderItemList;
    }

    public CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList>
    getStockGroupList()
    {
        return stockGroupList;
    }

    public CopyOnWriteArrayList<DistributorStockResult.Stock> getStockList()
    {
        return stockList;
    }

    public void setDiscountedProductList(CopyOnWriteArrayList<DistributorStockResult.DiscountedProductList> discountedProductList)
    {
        this.discountedProductList = discountedProductList;
    }

    public void setDistributorDetail(DistributorResult.Data distributorDetail)
    {
        this.distributorDetail = distributorDetail;
    }
    
    public void setOrderItemList(CopyOnWriteArrayList<DistributorStockOrderedItem> orderItemList)
    {
        this.orderItemList = orderItemList;
    }

    public void setStockGroupList(CopyOnWriteArrayList<DistributorStockResult.StockedProductGroupList> stockGroupList)
    {
        this.stockGroupList = stockGroupList;
    }

    public void setStockList(CopyOnWriteArrayList<DistributorStockResult.Stock> stockList)
    {
        this.stockList = stockList;
    }
}
