/*
 * Couples presenter requests with view callbacks for writing proposals. Proposal types and
 * supervise options both arrive as TypeBean.DataBean lists, the notice arrives as
 * ProposalNoticeBean.ListBean entries, and add or edit results arrive as a message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ProposalNoticeBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class AddProposalContract {
    public interface Presenter extends BasePresenter<View> {
        void getProposalType(String token);
        void getSupervise(String token);
        /**
         * The fifth argument is suggestedHosting here and undertake in editProposal. In
         * editProposal, id comes after ptype and before keyword, so the arguments shift from that
         * point.
         */
        void addProposal(String token, String title, String content, String type, String suggestedHosting, String isPublic, String num, String userId, String isJoin, String annex, String ptype, String keyword, String selfEvaluation);
        /**
         * Takes the same fields as addProposal, plus id to name the proposal being edited.
         */
        void editProposal(String token, String title, String content, String type, String undertake, String isPublic, String num, String userId, String isJoin, String annex, String ptype, String id, String keyword, String selfEvaluation);
        void getProposalNotice(String token);
    }

    public interface View extends BaseView {
        void getProposalType(List<TypeBean.DataBean> list);
        void getSupervise(List<TypeBean.DataBean> list);
        /**
         * Answers both add and edit.
         */
        void addSuccess(String msg);
        void getProposalNotice(List<ProposalNoticeBean.ListBean> list);
    }
}
